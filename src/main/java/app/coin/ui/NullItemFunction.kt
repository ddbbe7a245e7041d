/*
 * Ignores its argument and returns null for every input, including null.
 */
package app.coin.ui

object NullItemFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
