// Stands in for the remote config of the maker's server, which cannot be reached here: the values
// are read from the app's settings (SharedPreferences file "remote_config"), where a test or the
// device's owner writes them. Nothing is built in.
package api

import android.content.Context
import org.koin.core.context.GlobalContext

/** The remote config values, read from the "remote_config" settings of the app. */
object RemoteConfig {
    /** The value of [key], or null when the settings hold none. */
    fun getValue(key: String): String? {
        val context = GlobalContext.get().koin.get<Context>()
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(key, null)
    }
}
