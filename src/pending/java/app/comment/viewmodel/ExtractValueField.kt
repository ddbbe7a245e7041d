package app.comment.viewmodel

object ExtractValueField : iu.i_2<UiEvent.TextChanged, String> {
    /**
     * Passes the changed text through as is, with no trimming.
     */
    override fun apply(t: UiEvent.TextChanged) = t.text
}
