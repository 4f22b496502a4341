// Stands in for the sticker view library's icon events (com.welsalia.sticker.DeleteIconEvent,
// ZoomIconEvent), which no registry serves: what a touch on a sticker's corner button does.
package com.welsalia.sticker

import android.view.MotionEvent

/** What a sticker's corner button does while it is dragged and when it is released. */
interface StickerIconEvent {
    fun onActionMove(view: StickerView, event: MotionEvent) {}
    fun onActionUp(view: StickerView, event: MotionEvent)
}

/** Removes the selected sticker. */
class DeleteIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.remove(view.currentSticker)
    }
}

/** Zooms the selected sticker about its centre while dragged. */
class ZoomIconEvent : StickerIconEvent {
    override fun onActionMove(view: StickerView, event: MotionEvent) {
        view.zoomCurrentSticker(event)
    }

    override fun onActionUp(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker ?: return
        view.onStickerOperationListener?.onStickerZoomFinished(sticker)
    }
}
