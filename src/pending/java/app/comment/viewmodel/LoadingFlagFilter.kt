package app.comment.viewmodel

object LoadingFlagFilter : iu.j_2<Pair<*, *>> {
    /**
     * Passes modify-mode pairs; any other second type throws on the cast.
     */
    override fun test(t: Pair<*, *>) = (t.second as CommentState.WriteModeState).isModify
}
