/*
 * Maps Triple(a, b, modifyState) to Pair(b, the commentId of modifyState).
 */
package app.comment.viewmodel

object MapToPairWithId : io.reactivex.rxjava3.functions.Function<Triple<*, *, *>, Pair<Any?, Long?>> {
    override fun apply(t: Triple<*, *, *>) =
        Pair(t.second, (t.third as CommentState.CommentModifyState).commentId)
}
