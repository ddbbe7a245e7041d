package app.comment.viewmodel

object HasValidIdFilter : iu.j_2<Pair<*, *>> {
    /**
     * Drops pairs whose parent comment id is the -1 unset marker.
     */
    override fun test(t: Pair<*, *>) = (t.second as CommentState.ParentCommentState).commentId != -1L
}
