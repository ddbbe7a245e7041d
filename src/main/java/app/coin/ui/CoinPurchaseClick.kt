/*
 * When invoked as a click handler, it sends a product-clicked purchase event with the item's id,
 * coin count and price.
 */
package app.coin.ui

import app.coin2.ListItem.ProductItem
import app.coin2.PurchaseEvent
import com.vellenor.ui.coin.CoinViewModel

class CoinPurchaseClick(private val viewModel: CoinViewModel?, private val productItem: ProductItem) :
	() -> Unit {
	override fun invoke() {
		// If either the view model or its repository is null, the click does nothing.
		viewModel?.repository?.dispatch(
			PurchaseEvent.ProductClickedEvent(
				productItem.id, productItem.content.coinCount, productItem.content.productPrice
			)
		)
	}
}
