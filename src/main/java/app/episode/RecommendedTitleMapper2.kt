/*
 * Turns a pair into a state that holds its first element's last visible item position.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object RecommendedTitleMapper2 :
    Function<Pair<*, *>, ViewerState> {

    override fun apply(t: Pair<*, *>): ViewerState =
        (t.first as EpisodeEvent.VisibleItemPosition).run {
            ViewerState.MaxLastVisibleItemPositionState(
                lastVisibleItemPosition
            )
        }
}
