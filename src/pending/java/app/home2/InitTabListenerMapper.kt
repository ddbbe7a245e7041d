package app.home2

import iu.i_2

object InitTabListenerMapper : i_2<Boolean, TabState> {

    /**
     * The value is true when it comes from the start stream and false when it comes from a pause.
     */
    override fun apply(isInitialized: Boolean): TabState {
        return TabState.InitTabListener(isInitialized)
    }
}
