package apputil

import app.nav.ScreenViewModel
import app.nav.ScreenViewModelImpl
import com.vellenor.utils.lifecycle.AppLifecycleObserverImpl
import observer.AppLifecycleObserver

/**
 * Module of the app's utility bindings: the process lifecycle observer and the global event
 * channel every screen and the token authenticator share.
 */
class UtilModule {
    fun provideAppLifecycleObserver(): AppLifecycleObserver = AppLifecycleObserverImpl()

    fun provideGlobalEventChannel(): ScreenViewModel = ScreenViewModelImpl()
}
