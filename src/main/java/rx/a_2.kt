package rx

import android.util.Log
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Rx set-up the application runs once at start (obfuscated name kept): `a_2.b.c()` installs the
 * RxJava error handler, so an error that no subscriber can take any more is logged instead of
 * ending the process.
 */
object a_2 {
    @JvmField
    val b = Setup()

    class Setup {
        fun c() {
            RxJavaPlugins.setErrorHandler { error -> Log.w("Rx", "Undeliverable error", error) }
        }
    }
}
