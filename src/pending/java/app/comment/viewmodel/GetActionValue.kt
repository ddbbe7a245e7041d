package app.comment.viewmodel

object GetActionValue : iu.i_2<UiEvent.LikeableComment, Long> {
    /**
     * Reduces a likeable comment event to just its comment id.
     */
    override fun apply(t: UiEvent.LikeableComment) = t.commentId
}
