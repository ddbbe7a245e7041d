/*
 * Turns a list position into a key by applying the selector to that item. An index outside the
 * list throws.
 */
package app.coin.ui

import app.coin2.ListItem.ProductItem

class IndexedItemKeySelector(
	private val items: List<ProductItem>,
	private val selector: (ProductItem) -> Any
) : (Int) -> Any {
	override fun invoke(index: Int): Any {
		return selector(items[index])
	}
}
