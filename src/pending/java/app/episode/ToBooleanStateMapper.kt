package app.episode

import app.episode.EpisodeState.ShowCutoonGuideState
import io.reactivex.functions.Function

object ToBooleanStateMapper : Function<Boolean, ShowCutoonGuideState> {
    /**
     * Passes the flag unchanged into the cutoon guide state.
     */
    override fun apply(showCutoonGuide: Boolean): ShowCutoonGuideState {
        return ShowCutoonGuideState(showCutoonGuide)
    }
}
