package app.comment.viewmodel

class LoggedOutPostFilter(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Predicate<UiEvent.AdEvent> {

    /**
     * Any ad event passes only while no user is logged in.
     */
    override fun test(event: UiEvent.AdEvent): Boolean {
        return (viewModel.userRepository.isLoggedIn()).not()
    }
}
