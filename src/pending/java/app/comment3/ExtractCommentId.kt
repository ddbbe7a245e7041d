package app.comment3

import iu.i_2

/**
 * Key used to group like clicks so each comment is handled separately.
 */
internal object ExtractCommentId : i_2<CommentAction.LikeClicked, Long> {
    override fun apply(it: CommentAction.LikeClicked): Long = it.commentId
}
