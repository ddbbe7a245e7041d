/*
 * For a signed-in user, asks the repository to observe that user's comment activity. It also
 * builds a starting UserComment that holds the username and a zero already-seen time, and both are
 * combined into the returned value.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment
import iu.i_2
import pu.b_2

class SignedUserCommentLoader(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val user = t as User.SignedUser

        val changedUserActions = viewModel.commentRepository.observeUserComments(user)
        val initialUserState = UserComment(
            userId = user.username,
            alreadySeenDatetime = 0,
        )

        return b_2(changedUserActions, initialUserState).e()
    }
}
