/*
 * Builds a four-tab coin management screen with a top bar, a tab row, a balance line and a
 * horizontal pager, all driven by one shared pager state. Each tab keeps its own remembered lazy
 * list state, so a scroll position survives page switches and TabClickAction can reset it. When
 * model is null, only the top bar and tab row are drawn.
 */
package app.coin.ui

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coin.TopBar
import app.coin2.PurchaseEvent
import app.coin2.TabType
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel

@Composable
fun CoinPager(
    model: CoinViewModel?,
    initialTab: TabType = TabType.Product,
    backButtonClick: () -> Unit,
) {
    // initialPage indexes this list by initialTab.ordinal, so the entry at that position opens
    // first; for example, ordinal 2 opens the third entry, Campaign. Reordering the list changes
    // which tab initialTab selects.
    val tabs = listOf(
        CoinTab(TabType.Product, stringResource(id = R.string.coin_purchase), rememberLazyListState()),
        CoinTab(TabType.Purchase, stringResource(id = R.string.purchase_history), rememberLazyListState()),
        CoinTab(TabType.Campaign, stringResource(id = R.string.campaign_history), rememberLazyListState()),
        CoinTab(TabType.Usage, stringResource(id = R.string.usage_history), rememberLazyListState())
    )
    val pagerState = rememberPagerState(initialPage = initialTab.ordinal) { tabs.size }
    // This runs in the composition body, so every recomposition of CoinPager with a model
    // dispatches TabSelectedEvent for the current page, including repeats for the same tab.
    model?.let {
        val tabType = tabs[pagerState.currentPage].type
        it.repository.dispatch(PurchaseEvent.TabSelectedEvent(tabType))
    }
    val coroutineScope = rememberCoroutineScope()
    val tabTitles = tabs.map { it.tabName }
    // The navigation bar height is divided by the system display density before it is used as dp;
    // for example, 126 / 3.0 gives 42.dp of bottom padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = (ScreenUtils.getNavigationBarHeight() / Resources.getSystem().displayMetrics.density).dp)
    ) {
        TopBar(titleRes = R.string.coin_manage, onNavClick = backButtonClick)
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = colorResource(id = R.color.bg_primary),
            contentColor = colorResource(id = R.color.fg_enabled),
            indicator = TabListComposables.placeholderContent,
            divider = TabListComposables.dividerContent,
        ) {
            // The index here is both the selection test and the target page handed to
            // TabClickAction.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = TabClickAction(coroutineScope, index, pagerState, tabs),
                    selectedContentColor = colorResource(id = R.color.fg_enabled),
                    unselectedContentColor = colorResource(id = R.color.fg_primary),
                ) {
                    CoinTabContent(pagerState, index, title)
                }
            }
        }
        model?.let { model ->
            val balance by model.priceState.observeAsState()
            // A balance that is not yet set, or has a null count, is shown as 0.
            CoinBalanceScreen(balance.run { this?.count } ?: 0)
            HorizontalPager(
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
            ) { index ->
                when (tabs[index].type) {
                    TabType.Product -> CoinScreen(model, tabs[index].scrollState)
                    // Only the purchase list gets a refresh action, which dispatches a refresh
                    // event and returns the pager to page 0.
                    TabType.Purchase -> CoinPurchaseList(model, tabs[index].scrollState, TabRefreshClick(model, coroutineScope, pagerState))
                    TabType.Campaign -> CampaignHistoryList(model, tabs[index].scrollState)
                    TabType.Usage -> CoinUsageScreen(model, tabs[index].scrollState)
                }
            }
        }
    }
}
