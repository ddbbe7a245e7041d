package appstate

import observer.AppLifecycleObserver

/**
 * An [AppLifecycleObserver] that tracks whether the app went to the background; it is in the
 * foreground whenever it is not in the background.
 */
interface BackgroundAware : AppLifecycleObserver {
    fun isInBackground(): Boolean

    override fun isAppInForeground(): Boolean = !isInBackground()
}
