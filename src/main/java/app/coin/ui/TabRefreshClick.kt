/*
 * Refresh handler that first dispatches NoArgEvent to the repository. It then launches a coroutine
 * in the given scope that scrolls the pager back to page 0, the first tab.
 */
package app.coin.ui

import androidx.compose.foundation.pager.PagerState
import app.coin2.PurchaseEvent
import com.vellenor.ui.coin.CoinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabRefreshClick(val viewModel: CoinViewModel, val scope: CoroutineScope, val pagerState: PagerState) : () -> Unit {
    override fun invoke() {
        viewModel.repository.dispatch(PurchaseEvent.NoArgEvent)
        scope.launch {
            pagerState.scrollToPage(0)
        }
    }
}
