package com.welsalia.kjzl.photocrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import cropconfig.CropConfig

/**
 * The crop screen's image view: shows a bitmap fitted to the view, turned by the rotations applied
 * so far (a new bitmap keeps them), zoomed by a pinch and moved by a drag, under the crop frame of
 * [CropConfig] centred in the view. [crop] cuts out what the frame covers.
 */
class ZoomImageView(context: Context) : View(context) {

    private var bitmap: Bitmap? = null
    private var degrees = 0f
    private var scale = 1f
    private var dx = 0f
    private var dy = 0f
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }
    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(0.5f, 5f)
            invalidate()
            return true
        }
    })

    /** Shows [bitmap] fitted and centred again; the rotation stays. */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        scale = 1f
        dx = 0f
        dy = 0f
        invalidate()
    }

    /** Turns the image by [degrees] more (negative: to the left). */
    fun setRotate(degrees: Float) {
        this.degrees = (this.degrees + degrees) % 360f
        invalidate()
    }

    /** The crop frame, centred; the whole view while no frame size is set. */
    fun frameRect(): Rect {
        val w = if (CropConfig.frameWidth > 0) CropConfig.frameWidth else width
        val h = if (CropConfig.frameHeight > 0) CropConfig.frameHeight else height
        return Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    /** What the crop frame covers of the shown image, or null while there is none. */
    fun crop(): Bitmap? {
        if (bitmap == null || width == 0 || height == 0) return null
        val whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawImage(Canvas(whole))
        val frame = frameRect()
        return Bitmap.createBitmap(whole, frame.left, frame.top, frame.width(), frame.height())
    }

    private fun drawImage(canvas: Canvas) {
        val image = bitmap ?: return
        val matrix = Matrix()
        matrix.postRotate(degrees, image.width / 2f, image.height / 2f)
        val turned = RectF(0f, 0f, image.width.toFloat(), image.height.toFloat())
        matrix.mapRect(turned)
        val fit = minOf(width / turned.width(), height / turned.height()) * scale
        matrix.postTranslate(-turned.centerX(), -turned.centerY())
        matrix.postScale(fit, fit)
        matrix.postTranslate(width / 2f + dx, height / 2f + dy)
        canvas.drawBitmap(image, matrix, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawImage(canvas)
        if (bitmap != null) canvas.drawRect(frameRect(), framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaler.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaler.isInProgress && event.pointerCount == 1) {
                dx += event.x - lastX
                dy += event.y - lastY
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val other = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(other)
                lastY = event.getY(other)
            }
        }
        return true
    }
}
