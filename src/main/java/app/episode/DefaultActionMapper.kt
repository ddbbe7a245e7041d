/*
 * Maps every scroll event to the reset viewer state and ignores the event's contents.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object DefaultActionMapper :
        Function<EpisodeEvent.ScrollEvent, ViewerState> {

    override fun apply(t: EpisodeEvent.ScrollEvent): ViewerState =
            ViewerState.ResetState
}
