package paint

import android.graphics.Color
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * A paint of the drawing board: its colour and stroke size, whether it is the panel's selected
 * pen, and whether it is the rubber (which rubs strokes out instead of drawing).
 */
class DrawPaint(color: Int, size: Int, val rubber: Boolean = false) {

    val selected = ObservableBoolean(false)
    val color = ObservableInt(color)
    val size = ObservableInt(size)

    /** Tells its listeners when the colour or the size changes. */
    val notifier = BaseObservable()

    init {
        // One callback for both fields; notifyChange reports a whole change, not which field
        // changed.
        val forward = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = notifier.notifyChange()
        }
        // selected is not forwarded, so choosing a paint alone does not notify notifier.
        this.color.addOnPropertyChangedCallback(forward)
        this.size.addOnPropertyChangedCallback(forward)
    }

    /**
     * One list for the whole process: a colour or selection set here is seen everywhere these
     * paints are used.
     */
    companion object {
        /** The panel's paints: the pen (selected at first) and the rubber. */
        val paints: List<DrawPaint> = listOf(
            DrawPaint(Color.BLACK, 10).apply { selected.set(true) },
            DrawPaint(Color.BLACK, 30, rubber = true)
        )
    }
}
