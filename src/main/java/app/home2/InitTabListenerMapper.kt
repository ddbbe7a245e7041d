/*
 * Wraps a lifecycle flag, true after a debounced start and false on pause, in a tab listener
 * state.
 */
package app.home2

import io.reactivex.rxjava3.functions.Function
object InitTabListenerMapper : Function<Boolean, TabState.InitTabListener> {

    override fun apply(isInitialized: Boolean): TabState.InitTabListener {
        return TabState.InitTabListener(isInitialized)
    }
}
