/*
 * Returns true for any non-empty String, including whitespace-only ones such as " ".
 */
package app.zenrerex.search

object NonBlankFilter : io.reactivex.rxjava3.functions.Function<Any, Boolean> {
    override fun apply(t: Any): Boolean = (t as String).isNotEmpty()
}
