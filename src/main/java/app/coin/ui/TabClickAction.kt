package app.coin.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * pageIndex addresses both the pager and items, so items must follow pager page order.
 */
class TabClickAction(
    private val scope: CoroutineScope,
    private val pageIndex: Int,
    private val pagerState: PagerState,
    private val items: List<CoinTab>
) : () -> Unit {
    override fun invoke() {
        // Launched because scrollToItem and scrollToPage are suspend functions.
        scope.launch {
            // Tapping the current tab scrolls its list back to the top; another tab switches the page.
            if (pageIndex == pagerState.currentPage) {
                items[pageIndex].scrollState.scrollToItem(0, 0)
            } else {
                pagerState.scrollToPage(pageIndex)
            }
        }
    }
}
