/*
 * Turns an identified comment event into its comment id.
 */
package app.comment.viewmodel

object ActionValueMapper : io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment, Long> {
    override fun apply(t: UiEvent.IdentifiedComment) = t.id
}
