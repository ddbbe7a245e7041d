package app.comment.viewmodel

object ActionValueMapper : iu.i_2<UiEvent.IdentifiedComment, Long> {
    /**
     * Reduces any identified comment event to its id alone.
     */
    override fun apply(t: UiEvent.IdentifiedComment) = t.id
}
