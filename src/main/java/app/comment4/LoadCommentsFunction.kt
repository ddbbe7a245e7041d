package app.comment4

import app.extensions.filterSuccess
import app.nav.Route

class LoadCommentsFunction(
  private val viewModel: CutCommentViewModel
) : io.reactivex.rxjava3.functions.Function<Pair<Pair<Int, Boolean>, Route.Episode2>, io.reactivex.rxjava3.internal.operators.observable.ObservableMap<*, CommentState>> {
  /**
   * The input is ((cutPosition, updateNext), episode), and the cut position is also used as the
   * page number.
   */
  override fun apply(pageAndUpdateNext: Pair<Pair<Int, Boolean>, Route.Episode2>): io.reactivex.rxjava3.internal.operators.observable.ObservableMap<*, CommentState> {

    val cutPosition = pageAndUpdateNext.first.first
    val updateNext = pageAndUpdateNext.first.second
    val episode = pageAndUpdateNext.second

    // Responses pass through filterSuccess before CommentPageMapper caches and maps them.
    return io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
      viewModel.commentRepository.getComments(
        cutPosition,
        episode.isFocusComment
      )
        .filterSuccess(),
      CommentPageMapper(
        page = cutPosition,
        viewModel = viewModel,
        updateNext = updateNext
      )
    )
  }
}
