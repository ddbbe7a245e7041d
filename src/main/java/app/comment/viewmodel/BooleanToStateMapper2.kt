/*
 * Maps every Boolean to CommentState.Empty, whatever the value is.
 */
package app.comment.viewmodel

object BooleanToStateMapper2 : io.reactivex.rxjava3.functions.Function<Boolean, CommentState> {

    override fun apply(t: Boolean): CommentState {
        return CommentState.Empty
    }
}
