package com.vellenor.ui.coin

import androidx.compose.runtime.Composable
import app.coin.ui.CoinPager
import app.coin2.PurchaseState

class CoinScreenContent(
  private val fragment: CoinFragment,
  private val state: PurchaseState.InitializeTabState
) {
  /**
   * The tab type is fixed by the state given at construction; the top bar's back arrow runs the
   * fragment's onRetry, which leaves the screen as the Back key does.
   */
  @Composable
  operator fun invoke() = CoinPager(fragment.viewModel, initialTab = state.coinTabType, backButtonClick = CoinReloadAction(fragment))
}
