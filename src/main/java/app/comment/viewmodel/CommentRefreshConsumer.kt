package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

class CommentRefreshConsumer(
    private val viewModel: CommentViewModel2
) : Function<Any, Any> {
    override fun apply(`object`: Any): Any {
        // Any Number is accepted, Int included, and is converted to Long.
        viewModel.refreshComment((`object` as Number).toLong(), false)
        return Unit
    }
}
