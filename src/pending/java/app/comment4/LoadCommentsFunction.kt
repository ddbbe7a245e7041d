package app.comment4

import app.extensions.filterSuccess
import app.nav.Route

class LoadCommentsFunction(
  private val viewModel: CutCommentViewModel
) : iu.i_2<Pair<Pair<Int, Boolean>, Route.Episode2>, ru.x_2<*, CommentState>> {
  /**
   * The input is ((cutPosition, updateNext), episode), and the cut position is also used as the
   * page number.
   */
  override fun apply(pageAndUpdateNext: Pair<Pair<Int, Boolean>, Route.Episode2>): ru.x_2<*, CommentState> {

    val cutPosition = pageAndUpdateNext.first.first
    val updateNext = pageAndUpdateNext.first.second
    val episode = pageAndUpdateNext.second

    // Responses pass through filterSuccess before CommentPageMapper caches and maps them.
    return ru.x_2(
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
