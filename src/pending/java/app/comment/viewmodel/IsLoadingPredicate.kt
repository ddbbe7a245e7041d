package app.comment.viewmodel

object IsLoadingPredicate : iu.j_2<Pair<*, *>> {
    /**
     * True only in modify mode; the cast assumes the second value is a WriteModeState.
     */
    override fun test(t: Pair<*, *>) = (t.second as CommentState.WriteModeState).isModify
}
