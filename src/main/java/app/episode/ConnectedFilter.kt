/*
 * Lets an end-of-scroll event through only when it reports that the bottom was reached.
 */
package app.episode

import app.episode.EpisodeEvent.OnEndOfScroll
import io.reactivex.rxjava3.functions.Predicate

object ConnectedFilter : Predicate<OnEndOfScroll> {
    override fun test(it: OnEndOfScroll): Boolean {
        return it.isBottom
    }
}
