package observer

import androidx.lifecycle.LifecycleObserver

/**
 * Process lifecycle observer the application registers on ProcessLifecycleOwner; the push service
 * asks it whether the app is in the foreground.
 */
interface AppLifecycleObserver : LifecycleObserver {
    fun isAppInForeground(): Boolean
}
