/*
 * Passes pairs whose second id is not -1; a null second element passes.
 */
package app.comment.viewmodel

object SetIdFilter : io.reactivex.rxjava3.functions.Predicate<Pair<*, *>> {
    override fun test(t: Pair<*, *>) = (t.second as Long?) != -1L
}
