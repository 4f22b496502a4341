package screen

import android.content.Context

/**
 * The screen's size as a context sees it.
 */
object ScreenUtil {
    /**
     * Width in pixels for this context's configuration, so it follows rotation.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
