/*
 * Turns one fetched comment response into a GroupCommentsState for a page, storing the items under
 * that page and, when updateNext is set, dispatching a request for the following page.
 */
package app.comment4

import com.vellenor.data.remote.model.response.CommentResponse

class CommentPageMapper(
  private val page: Int,
  private val viewModel: CutCommentViewModel,
  private val updateNext: Boolean
) : io.reactivex.rxjava3.functions.Function<CommentResponse, CommentState> {
  override fun apply(response: CommentResponse): CommentState {

    val items = response.content.map { item ->
      CutCommentListItem(cutPosition = page, content = item)
    }

    viewModel.commentsByPage[page] = items

    val state = CommentState.GroupCommentsState(page, items)

    if (updateNext) {
      // For example, page 3 dispatches UpdateNextCut(4).
      viewModel.dispatch(CommentAction.UpdateNextCut(page + 1))
    }

    return state
  }
}
