/*
 * Passes a like event only while the user repository reports that no user is logged in.
 */
package app.comment.viewmodel

class LoggedOutDialogFilter(
    private val viewModel: CommentViewModel2
) : iu.j_2<UiEvent.LikeableComment> {

    override fun test(event: UiEvent.LikeableComment): Boolean {
        return (viewModel.userRepository.isLoggedIn()).not()
    }
}
