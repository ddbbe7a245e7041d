/*
 * Asks the comment repository for comment totals of the route's episode and returns that call's
 * result typed as Any.
 */
package app.episode

import app.nav.Route
import io.reactivex.functions.Function

class ConvertEpisodeMapper(private val viewModel: EpisodeViewModel2) : Function<Route.Episode2, Any> {
    override fun apply(it: Route.Episode2): Any {
        return viewModel.commentRepository.fetchCommentTotal(it.episodeId)
    }
}
