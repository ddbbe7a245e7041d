package app.comment.viewmodel

object BooleanToStateMapper2 : iu.i_2<Boolean, CommentState> {

    /**
     * The flag is ignored; both true and false yield CommentState.Empty.
     */
    override fun apply(t: Boolean): CommentState {
        return CommentState.Empty
    }
}
