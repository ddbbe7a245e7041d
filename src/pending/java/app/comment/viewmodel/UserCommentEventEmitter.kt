/*
 * Ignores the given UserComment, sends ViewAction.ActionRefresh to the view model's actions
 * through f, and returns Unit.
 */
package app.comment.viewmodel

import app.nav.ViewAction
import com.vellenor.data.local.entity.UserComment

class UserCommentEventEmitter(
    private val viewModel: CommentViewModel2
) : iu.i_2<UserComment, Unit> {

    override fun apply(newComment: UserComment): Unit {
        viewModel.actions.f(ViewAction.ActionRefresh)
        return Unit
    }
}
