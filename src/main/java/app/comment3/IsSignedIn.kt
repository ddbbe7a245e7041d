/*
 * Passes a like click only when the repository has a cached user; the check runs on every click.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Predicate

internal class IsSignedIn(val viewModel: CommentViewModel2) : Predicate<CommentAction.LikeClicked> {
    override fun test(it: CommentAction.LikeClicked): Boolean {
        return viewModel.userRepository.hasCachedUser()
    }
}
