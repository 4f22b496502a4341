package log

import android.util.Log

/** Writes the framework's debug messages to the system log, under the tag "IntentLogger". */
object IntentLogger {
    /**
     * Each message goes out at debug level under one fixed tag.
     */
    fun log(message: String) {
        Log.d("IntentLogger", message)
    }
}
