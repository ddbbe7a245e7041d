package app.logging

import android.util.Log

/**
 * App logger: each call writes one line to logcat under the app tag, led by its level symbol.
 */
object Logger {
    private const val TAG = "Vellenor"

    fun log(message: String) {
        Log.d(TAG, "${LogLevel.D.symbol} $message")
    }

    fun e(message: String) {
        Log.e(TAG, "${LogLevel.E.symbol} $message")
    }

    fun error(message: String) {
        Log.e(TAG, "${LogLevel.E.symbol} $message")
    }
}
