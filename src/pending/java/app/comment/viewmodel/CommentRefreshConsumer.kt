/*
 * Reads any Number as a comment id, refreshes that comment with the flag false, then emits Unit.
 */
package app.comment.viewmodel

import iu.i_2

class CommentRefreshConsumer(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        viewModel.refreshComment((`object` as Number).toLong(), false)
        return Unit
    }
}
