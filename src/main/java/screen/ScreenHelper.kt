package screen

import android.content.res.Resources

/**
 * The device screen's size, without a context.
 */
object ScreenHelper {
    /**
     * System resources ignore any app or activity configuration override.
     */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
