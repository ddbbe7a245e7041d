package app.pelvozo

import app.nav.Route

object CommentClickMapper : iu.i_2<CommentEvent.ItemEvent.Comment, Route.ZenreRexPost.PostComment.PostCommentList> {
    override fun apply(it: CommentEvent.ItemEvent.Comment): Route.ZenreRexPost.PostComment.PostCommentList {
        // Only the event id is kept; isFocusComment and navigateToPost are dropped.
        return Route.ZenreRexPost.PostComment.PostCommentList(it.id)
    }
}
