/*
 * Returns a product item's id, for example as the selector for an item key.
 */
package app.coin.ui

import app.coin2.ListItem.ProductItem

object ProductItemIdSelector : (ProductItem) -> String {
	override fun invoke(productItem: ProductItem): String {
		return productItem.id
	}
}
