// Stands in for the sticker view library's ViewSticker (viewsticker.ViewSticker), which is not
// served by any registry: only the members the app calls.
package viewsticker

import android.graphics.Canvas
import android.view.View
import sticker.Sticker

/**
 * A sticker showing a view (the text watermark's TextView) at the view's own measured size.
 */
class ViewSticker(val view: View) : Sticker() {

    override val width: Int get() = laidOut().width
    override val height: Int get() = laidOut().height

    override fun drawContent(canvas: Canvas) {
        laidOut().draw(canvas)
    }

    /** Measures and lays the view out again when it changed (new text) or never was. */
    private fun laidOut(): View {
        if (view.isLayoutRequested || view.width == 0) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }
}
