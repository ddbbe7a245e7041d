/*
 * Wraps CoinInformation as a lazy-list item and passes the view model as its callbacks, so footer
 * actions reach CoinViewModel.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.coin.CoinInformation
import com.vellenor.ui.coin.CoinViewModel

class CoinFooterItem(
    private val viewModel: CoinViewModel
) {
    @Composable
    operator fun invoke(scopedItem: LazyItemScope) =
        CoinInformation(
            callbacks = viewModel
        )
}
