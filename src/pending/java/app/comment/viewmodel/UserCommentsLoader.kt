/*
 * Ignores its input and builds a UserComment stream from the repository's user, the SignedUser
 * class and a SignedUserCommentLoader.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment

class UserCommentsLoader(
    private val viewModel: CommentViewModel2
) : iu.i_2<Any, gu.j_2<UserComment>> {

    override fun apply(o: Any): gu.j_2<UserComment> {
        return viewModel.userRepository.getUser().s(User.SignedUser::class.java).x(SignedUserCommentLoader(viewModel))
    }
}
