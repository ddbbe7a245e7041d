package app.episode

import iu.i_2

object RecommendedTitleMapper2 :
    i_2<Pair<*, *>, ViewerState<*>> {

    /**
     * Only the first element is read and must be a VisibleItemPosition, or the cast throws.
     */
    override fun apply(t: Pair<*, *>): ViewerState<*> =
        (t.first as EpisodeEvent.VisibleItemPosition).run {
            ViewerState.MaxLastVisibleItemPositionState(
                lastVisibleItemPosition
            )
        }
}
