/*
 * Passes pairs whose second element is a WriteModeState with isModify true.
 */
package app.comment.viewmodel

object LoadingStateFilter : io.reactivex.rxjava3.functions.Predicate<Pair<*, *>> {
    override fun test(t: Pair<*, *>) = (t.second as CommentState.WriteModeState).isModify
}
