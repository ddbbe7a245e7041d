/*
 * Wraps a message string in a ShowAlertDialogState and passes its text through unchanged.
 */
package app.comment.viewmodel

object StringToWrapperMapper : io.reactivex.rxjava3.functions.Function<String, CommentState> {

    override fun apply(message: String): CommentState {
        return CommentState.ShowAlertDialogState(message)
    }
}
