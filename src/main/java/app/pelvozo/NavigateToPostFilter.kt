/*
 * Lets an item event through only when its navigateToPost flag is true.
 */
package app.pelvozo

object NavigateToPostFilter : io.reactivex.rxjava3.functions.Predicate<CommentEvent.ItemEvent> {
    override fun test(it: CommentEvent.ItemEvent): Boolean {
        return it.navigateToPost
    }
}
