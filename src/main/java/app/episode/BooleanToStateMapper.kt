/*
 * Wraps a boolean in the state for the BGM button's visibility, passing it through unchanged.
 */
package app.episode

import app.episode.ViewerState.ShowBgmBtnState
import io.reactivex.rxjava3.functions.Function

object BooleanToStateMapper : Function<Boolean, ShowBgmBtnState> {
    override fun apply(showBgmBtn: Boolean): ShowBgmBtnState {
        return ShowBgmBtnState(showBgmBtn)
    }
}
