/*
 * Passes pairs whose second element is a WriteModeState with isModify false.
 */
package app.comment.viewmodel

object NotLoadingStateFilter : io.reactivex.rxjava3.functions.Predicate<Pair<*, *>> {
    override fun test(t: Pair<*, *>) = !(t.second as CommentState.WriteModeState).isModify
}
