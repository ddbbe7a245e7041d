package app.comment.viewmodel

// -1 marks that no id is set
object UnsetIdFilter : iu.j_2<Pair<*, *>> {
    /**
     * A null second value fails this test, because null never equals -1L.
     */
    override fun test(t: Pair<*, *>) = (t.second as Long?) == -1L
}
