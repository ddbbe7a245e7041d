/*
 * Wraps a boolean in the state that shows or hides the cuttoon guide animation, passing it through
 * unchanged.
 */
package app.episode

import app.episode.ViewerState.ShowCuttoonGuideAnimation as ShowCutoonGuideState
import io.reactivex.rxjava3.functions.Function

object ToBooleanStateMapper : Function<Boolean, ShowCutoonGuideState> {
    override fun apply(showCutoonGuide: Boolean): ShowCutoonGuideState {
        return ShowCutoonGuideState(showCutoonGuide)
    }
}
