package app.comment3

import iu.j_2

internal class IsNotSignedIn(val viewModel: CommentViewModel2) : j_2<CommentAction.LikeClicked> {
    /**
     * Must stay the negation of IsSignedIn so each like click takes exactly one path.
     */
    override fun test(it: CommentAction.LikeClicked): Boolean {
        return !viewModel.userRepository.hasCachedUser()
    }
}
