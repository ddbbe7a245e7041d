package app.comment.viewmodel

import app.nav.Route.ZenreRexPost.PostComment.CommentList
import io.reactivex.rxjava3.functions.Function

/**
 * Only postId is read, and the result is returned untyped as Any.
 */
internal class ReplyCountMapper(private val viewModel: CommentViewModel2) : Function<PostCommentList, Any> {
    override fun apply(route: PostCommentList): Any {
        return viewModel.commentRepository.replyCountOf(route.postId)
    }
}
