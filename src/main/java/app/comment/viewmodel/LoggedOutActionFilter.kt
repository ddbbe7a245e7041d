package app.comment.viewmodel

class LoggedOutActionFilter(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Predicate<UiEvent.Dismiss> {

    /**
     * Lets a dismiss through only while no user is logged in.
     */
    override fun test(event: UiEvent.Dismiss): Boolean {
        return (viewModel.userRepository.isLoggedIn()).not()
    }
}
