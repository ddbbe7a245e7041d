package app.zenrerex.search

object NonBlankFilter : iu.i_2<Any, Boolean> {
    /**
     * Only the empty string gives false; whitespace-only strings give true.
     */
    override fun apply(t: Any): Boolean = (t as String).isNotEmpty()
}
