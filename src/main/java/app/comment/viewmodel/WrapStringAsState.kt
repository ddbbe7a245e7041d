package app.comment.viewmodel

/**
 * Wraps a profile image string in its UI state.
 */
object WrapStringAsState : io.reactivex.rxjava3.functions.Function<String, CommentState.ProfileImageUrlState> {
    override fun apply(t: String) = CommentState.ProfileImageUrlState(t)
}
