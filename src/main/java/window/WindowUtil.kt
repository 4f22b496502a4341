package window

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Sets up an activity's window: content under a transparent status bar, dark status bar icons,
 * a white navigation bar with dark buttons.
 */
@Suppress("DEPRECATION")
object WindowUtil {
    fun setupWindow(activity: Activity) {
        val decor = activity.window.decorView
        // ORs into the current flags so flags set by earlier calls stay.
        decor.systemUiVisibility = decor.systemUiVisibility or
            // LAYOUT_FULLSCREEN puts content under the status bar; LAYOUT_STABLE keeps the insets
            // steady when bars hide.
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun setupStatusBar(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setupNavigationBar(activity: Activity) {
        activity.window.navigationBarColor = Color.WHITE
        val decor = activity.window.decorView
        // This flag takes effect only from API 26; before that, the buttons stay light on the
        // white bar.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}
