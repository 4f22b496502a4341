// Stands in for the sticker view library's StickerIcon (sticker.StickerIcon), which is not served
// by any registry: only the members the app calls.
package sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.welsalia.sticker.StickerIconEvent

/**
 * A drawable sticker. Used as an image sticker, or as a corner button of another sticker: then
 * [gravity] names its corner (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom) and
 * [iconEvent] is what a touch on it does.
 */
class StickerIcon(private val drawable: Drawable?, val gravity: Int) : Sticker() {

    var iconEvent: StickerIconEvent? = null

    override val width: Int get() = drawable?.intrinsicWidth?.coerceAtLeast(0) ?: 0
    override val height: Int get() = drawable?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    override fun drawContent(canvas: Canvas) {
        drawable ?: return
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}
