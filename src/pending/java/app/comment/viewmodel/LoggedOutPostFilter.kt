/*
 * Passes any ad event only while the user repository reports that the user is not logged in.
 */
package app.comment.viewmodel

class LoggedOutPostFilter(
    private val viewModel: CommentViewModel2
) : iu.j_2<UiEvent.AdEvent> {

    override fun test(event: UiEvent.AdEvent): Boolean {
        return (viewModel.userRepository.isLoggedIn()).not()
    }
}
