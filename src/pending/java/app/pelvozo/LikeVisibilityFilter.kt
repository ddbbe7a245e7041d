/*
 * Passes like events only when the view model's user repository reports that the user is not a
 * guest.
 */
package app.pelvozo

class LikeVisibilityFilter(val viewModel: PostReportViewModel) : iu.j_2<CommentEvent.ItemEvent.Like> {
    override fun test(it: CommentEvent.ItemEvent.Like): Boolean {
        return !viewModel.userRepository.isGuest()
    }
}
