package app.core

import android.content.Context
import app.resources.ScreenUtils

/**
 * Application-wide holder read by AdManager; its context is the application context that
 * VellenorApplication hands to ScreenUtils at start.
 */
object AppContainer {
    val context: Context
        get() = ScreenUtils.context
}
