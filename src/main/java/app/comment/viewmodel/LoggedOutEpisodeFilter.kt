/*
 * Lets a CutCommentAd through only when the user repository has no cached user; the event itself
 * is not read.
 */
package app.comment.viewmodel

class LoggedOutEpisodeFilter(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Predicate<UiEvent.AdEvent.CutCommentAd> {

    override fun test(action: UiEvent.AdEvent.CutCommentAd): Boolean {
        return viewModel.userRepository.hasCachedUser().not()
    }
}
