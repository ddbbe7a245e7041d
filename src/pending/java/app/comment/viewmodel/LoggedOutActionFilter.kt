/*
 * Passes a Dismiss event only while the user repository reports that the user is not logged in.
 */
package app.comment.viewmodel

class LoggedOutActionFilter(
    private val viewModel: CommentViewModel2
) : iu.j_2<UiEvent.Dismiss> {

    override fun test(event: UiEvent.Dismiss): Boolean {
        return (viewModel.userRepository.isLoggedIn()).not()
    }
}
