// Stands in for the sticker view library's Sticker (sticker.Sticker), which is not served by any
// registry: only the members the app calls.
package sticker

import android.graphics.Canvas
import android.graphics.Matrix

/**
 * One item on a [com.welsalia.sticker.StickerView]; its content is drawn through its [matrix].
 */
abstract class Sticker {

    /** Where the sticker sits on the view: its translation and scale. */
    val matrix = Matrix()

    /** The buttons shown at its corners while it is selected (zoom, delete). */
    var icons: List<StickerIcon> = emptyList()

    abstract val width: Int
    abstract val height: Int

    protected abstract fun drawContent(canvas: Canvas)

    /** Draws the sticker onto [canvas] through [matrix]. */
    fun draw(canvas: Canvas) {
        val count = canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restoreToCount(count)
    }
}
