/*
 * Returns a function that requests an episode's comments by id and passes each mapped response's
 * content to the view model's contentSubject.
 */
package app.episode

import app.extensions.mapResponseFlow
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

private fun EpisodeCommentsFetcher(viewModel: EpisodeViewModel2) = Function<Episode, Any> {
    viewModel.commentRepository.getEpisodeComments(it.id).mapResponseFlow { response ->
        viewModel.contentSubject.accept(response.content)
    }
}
