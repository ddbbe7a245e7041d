package app.logging

import android.util.Log

/**
 * Second app logger used by the data layer; a and info write at info level, b and error at error
 * level, log at debug level.
 */
object Logger2 {
    private const val TAG = "Vellenor"

    fun log(message: String) {
        Log.d(TAG, "${LogLevel.D.symbol} $message")
    }

    fun a(message: String) {
        Log.i(TAG, "${LogLevel.I.symbol} $message")
    }

    fun b(message: String) {
        Log.e(TAG, "${LogLevel.E.symbol} $message")
    }

    fun info(message: String) {
        Log.i(TAG, "${LogLevel.I.symbol} $message")
    }

    fun error(message: String) {
        Log.e(TAG, "${LogLevel.E.symbol} $message")
    }
}
