package app.coin.ui

/**
 * Ignores its argument and returns null for every input, including non-null ones.
 */
object NullItemKeySelector : (Any?) -> Any? {
	override fun invoke(item: Any?): Any? {
		return null
	}
}
