package app.episode

import iu.i_2

object BooleanStateMapper : i_2<Boolean, ViewerState> {
    override fun apply(it: Boolean): ViewerState {
        // The flag goes into LastCut unchanged, true or false.
        return ViewerState.LastCut(it)
    }
}
