package apputil

import com.vellenor.utils.lifecycle.AppLifecycleObserverImpl
import observer.AppLifecycleObserver

/**
 * Module of the app's utility bindings: the process lifecycle observer.
 */
class UtilModule {
    fun provideAppLifecycleObserver(): AppLifecycleObserver = AppLifecycleObserverImpl()
}
