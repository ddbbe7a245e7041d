/*
 * Key function that groups like clicks by the comment they target.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Function

internal object ExtractCommentId : Function<CommentAction.LikeClicked, Long> {
    override fun apply(it: CommentAction.LikeClicked): Long = it.commentId
}
