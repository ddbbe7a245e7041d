/*
 * Pulls the text out of a TextChanged event.
 */
package app.comment.viewmodel

object ExtractValueField : io.reactivex.rxjava3.functions.Function<UiEvent.TextChanged, String> {
    override fun apply(t: UiEvent.TextChanged) = t.text
}
