/*
 * Passes pairs whose second element's parent commentId is not -1.
 */
package app.comment.viewmodel

object HasValidIdFilter : io.reactivex.rxjava3.functions.Predicate<Pair<*, *>> {
    override fun test(t: Pair<*, *>) = (t.second as CommentState.ParentCommentState).commentId != -1L
}
