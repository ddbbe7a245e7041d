/*
 * A selector that returns null for any item, whatever its value.
 */
package app.news.composable

object NullKeySelector : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
