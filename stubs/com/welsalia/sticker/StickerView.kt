// Stands in for the sticker view library's StickerView (com.welsalia.sticker.StickerView), which
// no registry serves: adding, selecting, moving, zooming and deleting stickers, and drawing them.
package com.welsalia.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import sticker.Sticker
import sticker.StickerIcon
import kotlin.math.hypot
import kotlin.math.min

/**
 * A layer of stickers over the video. A touch selects the topmost sticker under it; dragging moves
 * it, dragging its zoom button scales it, its delete button removes it, a double tap edits it.
 */
open class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnStickerOperationListener {
        fun onBlankTouched()
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerEdit(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
    }

    var onStickerOperationListener: OnStickerOperationListener? = null

    private val stickers = ArrayList<Sticker>()

    /** Every sticker, bottom first. */
    val allSticker: List<Sticker> get() = stickers

    /** The selected sticker, whose border and buttons are shown. */
    var currentSticker: Sticker? = null
        private set

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val downMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var touchedIcon: StickerIcon? = null
    private var lastClicked: Sticker? = null
    private var lastClickTime = 0L

    /** Adds [sticker] in the middle of the view (shrunk to half the view if larger) and selects it. */
    fun addSticker(sticker: Sticker) {
        val scale = if (width > 0 && height > 0 && sticker.width > 0 && sticker.height > 0) {
            min(1f, min(width / 2f / sticker.width, height / 2f / sticker.height))
        } else 1f
        sticker.matrix.setScale(scale, scale)
        sticker.matrix.postTranslate((width - sticker.width * scale) / 2f, (height - sticker.height * scale) / 2f)
        stickers.add(sticker)
        currentSticker = sticker
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
    }

    fun remove(sticker: Sticker?) {
        if (sticker == null || !stickers.remove(sticker)) return
        if (currentSticker === sticker) currentSticker = null
        onStickerOperationListener?.onStickerDeleted(sticker)
        invalidate()
    }

    /** Scales the selected sticker about its centre by how far the touch moved from the centre. */
    internal fun zoomCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        val centre = floatArrayOf(sticker.width / 2f, sticker.height / 2f)
        downMatrix.mapPoints(centre)
        val from = hypot(downX - centre[0], downY - centre[1])
        if (from == 0f) return
        val scale = hypot(event.x - centre[0], event.y - centre[1]) / from
        sticker.matrix.set(downMatrix)
        sticker.matrix.postScale(scale, scale, centre[0], centre[1])
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (sticker in stickers) sticker.draw(canvas)
        val current = currentSticker ?: return
        val corners = corners(current)
        val order = intArrayOf(0, 1, 3, 2)
        for (k in order.indices) {
            val a = order[k] * 2
            val b = order[(k + 1) % order.size] * 2
            canvas.drawLine(corners[a], corners[a + 1], corners[b], corners[b + 1], borderPaint)
        }
        for (icon in current.icons) {
            icon.matrix.setTranslate(corners[icon.gravity * 2] - icon.width / 2f, corners[icon.gravity * 2 + 1] - icon.height / 2f)
            icon.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                touchedIcon = currentSticker?.let { s -> s.icons.firstOrNull { hitsIcon(s, it, event.x, event.y) } }
                if (touchedIcon == null) {
                    currentSticker = stickers.lastOrNull { contains(it, event.x, event.y) }
                    val touched = currentSticker
                    if (touched == null) {
                        // A blank touch deselects and goes on to the views below.
                        onStickerOperationListener?.onBlankTouched()
                        invalidate()
                        return false
                    }
                    onStickerOperationListener?.onStickerTouchedDown(touched)
                }
                currentSticker?.let { downMatrix.set(it.matrix) }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = currentSticker ?: return true
                if (!moved && hypot(event.x - downX, event.y - downY) < touchSlop) return true
                moved = true
                val icon = touchedIcon
                if (icon != null) {
                    icon.iconEvent?.onActionMove(this, event)
                } else {
                    sticker.matrix.set(downMatrix)
                    sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val sticker = currentSticker ?: return true
                val icon = touchedIcon
                touchedIcon = null
                when {
                    icon != null -> icon.iconEvent?.onActionUp(this, event)
                    moved -> onStickerOperationListener?.onStickerDragFinished(sticker)
                    sticker === lastClicked && event.eventTime - lastClickTime <= ViewConfiguration.getDoubleTapTimeout() -> {
                        lastClicked = null
                        onStickerOperationListener?.onStickerDoubleTapped(sticker)
                        onStickerOperationListener?.onStickerEdit(sticker)
                    }
                    else -> {
                        lastClicked = sticker
                        lastClickTime = event.eventTime
                        onStickerOperationListener?.onStickerClicked(sticker)
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> touchedIcon = null
        }
        return true
    }

    /** The sticker's corners on the view: left-top, right-top, left-bottom, right-bottom. */
    private fun corners(sticker: Sticker): FloatArray {
        val w = sticker.width.toFloat()
        val h = sticker.height.toFloat()
        return floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h).also { sticker.matrix.mapPoints(it) }
    }

    private fun hitsIcon(sticker: Sticker, icon: StickerIcon, x: Float, y: Float): Boolean {
        val corners = corners(sticker)
        val radius = maxOf(icon.width, icon.height, MIN_ICON_SIZE) / 2f
        return hypot(x - corners[icon.gravity * 2], y - corners[icon.gravity * 2 + 1]) <= radius
    }

    private fun contains(sticker: Sticker, x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!sticker.matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y).also { inverse.mapPoints(it) }
        return point[0] in 0f..sticker.width.toFloat() && point[1] in 0f..sticker.height.toFloat()
    }

    private companion object {
        const val MIN_ICON_SIZE = 48
    }
}
