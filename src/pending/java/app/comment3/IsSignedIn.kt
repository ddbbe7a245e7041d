package app.comment3

import iu.j_2

internal class IsSignedIn(val viewModel: CommentViewModel2) : j_2<CommentAction.LikeClicked> {
    /**
     * Passes a like click only when a user is cached; IsNotSignedIn is its inverse.
     */
    override fun test(it: CommentAction.LikeClicked): Boolean {
        return viewModel.userRepository.hasCachedUser()
    }
}
