/*
 * Takes an action-user pair and refetches the comment its UpdateCommentForCreator names, then
 * stores each success in currentContent through StoreContentHandler. A first element of any other
 * type throws ClassCastException.
 */
package app.comment3

import app.extensions.mapResponseFlow
import app.extensions.successes
import io.reactivex.rxjava3.functions.Function

internal class RefreshContent(val viewModel: CommentViewModel2) : Function<Pair<*, *>, io.reactivex.rxjava3.core.Observable<*>> {
    /**
     * Refetches, once, the comment that the pair's UpdateCommentForCreator names.
     */
    override fun apply(it: Pair<*, *>) =
        viewModel.commentRepository.fetchCommentContent((it.first as CommentAction.UpdateCommentForCreator).commentId).successes().mapResponseFlow(StoreContentHandler(viewModel))
}
