/*
 * Fetches one comment page for an episode and returns an Observable of the resulting
 * GroupCommentsState; the input is ((page, updateNext), episode) and each call builds a new fetch.
 */
package app.comment4

import app.extensions.successes
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import io.reactivex.rxjava3.core.Observable
import app.nav.Route

class LoadCommentsFunction(
  private val viewModel: CutCommentViewModel
) : io.reactivex.rxjava3.functions.Function<Pair<Pair<Int, Boolean>, Route.Episode2>, Observable<CommentState>> {
  override fun apply(pageAndUpdateNext: Pair<Pair<Int, Boolean>, Route.Episode2>): Observable<CommentState> {

    // For input ((2, true), episode), page 2 is fetched, cached, and then UpdateNextCut(3) is
    // dispatched.
    val cutPosition = pageAndUpdateNext.first.first
    val updateNext = pageAndUpdateNext.first.second
    // Only the episode's episodeId is used, as the fetch key.
    val episode = pageAndUpdateNext.second

    // Successful responses pass on before CommentPageMapper caches and maps them.
    @Suppress("UNCHECKED_CAST")
    return (viewModel.commentRepository.fetchCommentPage(
        cutPosition,
        episode.episodeId
      ) as Observable<ResponseResult<CommentResponse>>)
        .successes()
      .map(CommentPageMapper(
        page = cutPosition,
        viewModel = viewModel,
        updateNext = updateNext
      ))
  }
}
