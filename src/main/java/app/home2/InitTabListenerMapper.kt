package app.home2

import io.reactivex.rxjava3.functions.Function
object InitTabListenerMapper : Function<Boolean, TabState> {

    /**
     * The value is true when it comes from the start stream and false when it comes from a pause.
     */
    override fun apply(isInitialized: Boolean): TabState {
        return TabState.InitTabListener(isInitialized)
    }
}
