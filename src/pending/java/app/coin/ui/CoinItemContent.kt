/*
 * Lazy-list item that renders CoinInformationScreen.CoinInformation for the given view model,
 * without using the item scope itself.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.coin.CoinInformationScreen
import com.vellenor.ui.coin.CoinViewModel

@Composable
fun LazyItemScope.CoinItemContent(viewModel: CoinViewModel) {
    CoinInformationScreen.CoinInformation(viewModel)
}
