/*
 * Supplies lazy-list item content that renders the coin information header for the view model with
 * its own-coin section shown. It passes the composer explicitly with fixed flag values and ignores
 * the item scope and incoming change flags.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.coin.CoinInformationScreen
import com.vellenor.ui.coin.CoinViewModel

class CoinHeaderItemContent(
	private val viewModel: CoinViewModel
) : (LazyItemScope, Composer, Int) -> Unit {
	override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
		CoinInformationScreen.CoinInformation(viewModel, hasOwnCoinInformation = true, composer, 56, 0)
	}
}
