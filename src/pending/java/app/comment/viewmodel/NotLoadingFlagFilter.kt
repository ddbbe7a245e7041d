package app.comment.viewmodel

object NotLoadingFlagFilter : iu.j_2<Pair<*, *>> {
    /**
     * Passes only when the second value's write mode is not modifying.
     */
    override fun test(t: Pair<*, *>) = !(t.second as CommentState.WriteModeState).isModify
}
