/*
 * Turns a recommended-title click into a route to that title's page, using only the clicked
 * title's id.
 */
package app.episode

import app.episode.EpisodeEvent.RecommendedTitleClicked
import app.nav.Route.Title2
import io.reactivex.rxjava3.functions.Function

object EpisodeIdMapper : Function<RecommendedTitleClicked, Title2> {
    override fun apply(it: RecommendedTitleClicked): Title2 {
        return Title2(it.title.id)
    }
}
