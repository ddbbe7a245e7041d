package app.comment.viewmodel

object AlwaysTrueMapper : iu.i_2<UiEvent.Close, Boolean> {

    /**
     * Every close event maps to true; the event's contents are ignored.
     */
    override fun apply(event: UiEvent.Close): Boolean {
        return true
    }
}
