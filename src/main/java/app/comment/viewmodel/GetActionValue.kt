/*
 * Turns a likeable comment event into its commentId.
 */
package app.comment.viewmodel

object GetActionValue : io.reactivex.rxjava3.functions.Function<UiEvent.LikeableComment, Long> {
    override fun apply(t: UiEvent.LikeableComment) = t.commentId
}
