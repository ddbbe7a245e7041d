package app.comment.viewmodel

object MapToPairWithId : iu.i_2<Triple<*, *, *>, Pair<Any?, Long?>> {
    /**
     * Drops the first element; the third must be a CommentModifyState or the cast throws.
     */
    override fun apply(t: Triple<*, *, *>) =
        Pair(t.second, (t.third as CommentState.CommentModifyState).commentId)
}
