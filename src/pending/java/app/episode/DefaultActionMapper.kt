package app.episode

import iu.i_2

object DefaultActionMapper :
        i_2<EpisodeEvent.ScrollEvent, ViewerState<*>> {

    /**
     * Every scroll event clears the viewer state, whatever its kind.
     */
    override fun apply(t: EpisodeEvent.ScrollEvent): ViewerState<*> =
            ViewerState.ResetState
}
