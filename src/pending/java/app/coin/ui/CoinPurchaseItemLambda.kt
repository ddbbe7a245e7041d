/*
 * Renders one product item's content for the view model. It passes the flags stored at
 * construction with the lowest bit set and ignores the flags given to invoke.
 */
package app.coin.ui

import androidx.compose.runtime.Composer
import app.coin2.ListItem.ProductItem
import com.vellenor.ui.coin.CoinViewModel

class CoinPurchaseItemLambda(
	private val productItem: ProductItem,
	private val viewModel: CoinViewModel,
	private val changed: Int
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, int: Int) {
		ProductItemContent(productItem, viewModel, composer, changed or 0x1)
	}
}
