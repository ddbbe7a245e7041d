/*
 * Maps any pair to a new Loading event without reading the pair.
 */
package app.comment.viewmodel

import app.nav.UiEvent

object MapToEmptyState : io.reactivex.rxjava3.functions.Function<Pair<*, *>, UiEvent.Loading> {
    override fun apply(t: Pair<*, *>) = UiEvent.Loading()
}
