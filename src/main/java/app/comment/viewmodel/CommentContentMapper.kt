/*
 * Wraps a CommentResponse.Content in a WrittenCutCommentState, pairing it with the cut position of
 * the CutCommentAd given at construction.
 */
package app.comment.viewmodel

import app.comment4.CutCommentListItem
import com.vellenor.data.remote.model.response.CommentResponse

class CommentContentMapper(private val action: UiEvent.AdEvent.CutCommentAd) : io.reactivex.rxjava3.functions.Function<CommentResponse.Content, CommentState> {

    override fun apply(content: CommentResponse.Content): CommentState {
        return CommentState.WrittenCutCommentState(CutCommentListItem(action.cutPosition, content))
    }
}
