/*
 * Reads and writes boolean settings, all kept in the one private preferences file named by NAME.
 */
package prefs

import android.content.Context

/**
 * The app's stored settings (shared preferences).
 */
object SpUtils {
    private const val NAME = "sp_utils"

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, default)

    fun put(context: Context, key: String, value: Boolean) {
        // apply saves in the background, and later reads already see the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
