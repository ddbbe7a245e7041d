/*
 * Republishes the coin purchase source's streams under screen-facing names and builds two panel
 * states, each from a pair of those streams. Among the screen callbacks, only a legal link change
 * dispatches an event back to the source.
 */
package com.vellenor.ui.coin

import app.base.ScreenEventCallbacks
import app.coin2.CoinPurchaseViewModel
import app.coin2.CoinViewModel2
import app.coin2.PurchaseEvent
import app.extensions.combineLatest
import app.nav.LegalLink
import coin.CoinListFilter
import coin.ViewStateCombiner
import viewmodel.BaseViewModel

class CoinViewModel(repository: CoinPurchaseViewModel) : BaseViewModel(repository), ScreenEventCallbacks {

  /**
   * The same object as the constructor argument, held as CoinViewModel2, which is the type
   * dispatch is called through.
   */
  val repository: CoinViewModel2 = repository
  val titleEvents = repository.requestAction
  val navigationEvents3 = repository.tabSelection
  val priceState = repository.coinCount
  val chartState = repository.purchaseHistoryState
  val detailState = repository.usageHistoryState
  val reportEvents = repository.maxCoinMessage
  val summaryState = repository.productListState
  val dialogEvents3 = repository.alertDialogState
  val shareEvents = repository.campaignHistoryRequest
  val errorEvents2 = repository.usageHistoryRequest

  /**
   * Both panels share productListRequest as one input: the left pairs it with campaign history
   * through ViewStateCombiner, and the right with the purchase history list through
   * CoinListFilter, each given this view model.
   */
  val leftPanelState = repository.campaignHistoryState.combineLatest(repository.productListRequest, ViewStateCombiner(this))
  val rightPanelState = repository.productListRequest.combineLatest(repository.purchaseHistoryList, CoinListFilter(this))

  companion object {
    const val DEFAULT_TAB = 0
  }

  override fun onDismiss() {}

  /**
   * The changed link is wrapped in an OpenWebPageClickedEvent.
   */
  override fun onItemChanged(url: LegalLink) = repository.dispatch(PurchaseEvent.OpenWebPageClickedEvent(url))

  override fun onItemSelected(url: LegalLink) {}
}
