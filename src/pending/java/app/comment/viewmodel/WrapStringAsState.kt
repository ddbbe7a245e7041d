package app.comment.viewmodel

object WrapStringAsState : iu.i_2<String, CommentState.ProfileImageUrlState> {
    /**
     * Wraps a profile image URL string in its state object.
     */
    override fun apply(t: String) = CommentState.ProfileImageUrlState(t)
}
