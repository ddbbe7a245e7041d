/*
 * Passes a like click only when the repository has no cached user, the inverse of IsSignedIn.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Predicate

internal class IsNotSignedIn(val viewModel: CommentViewModel2) : Predicate<CommentAction.LikeClicked> {
    override fun test(it: CommentAction.LikeClicked): Boolean {
        return !viewModel.userRepository.hasCachedUser()
    }
}
