package app.comment.viewmodel

import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment

class UserCommentsLoader(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<UserComment>> {

    override fun apply(o: Any): io.reactivex.rxjava3.core.Observable<UserComment> {
        // Input is ignored; the current user is handed on to SignedUserCommentLoader.
        return viewModel.userRepository.getUser().s(User.SignedUser::class.java).x(SignedUserCommentLoader(viewModel))
    }
}
