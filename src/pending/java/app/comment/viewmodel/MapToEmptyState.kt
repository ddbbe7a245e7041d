package app.comment.viewmodel

import app.nav.UiEvent

object MapToEmptyState : iu.i_2<Pair<*, *>, UiEvent.Loading> {
    /**
     * Ignores the pair and emits a new Loading event on each call.
     */
    override fun apply(t: Pair<*, *>) = UiEvent.Loading()
}
