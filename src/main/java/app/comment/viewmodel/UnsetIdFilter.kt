package app.comment.viewmodel

// -1 marks that no id is set
object UnsetIdFilter : io.reactivex.rxjava3.functions.Predicate<Pair<*, *>> {
    /**
     * A null second value fails this test, because null never equals -1L.
     */
    override fun test(t: Pair<*, *>) = (t.second as Long?) == -1L
}
