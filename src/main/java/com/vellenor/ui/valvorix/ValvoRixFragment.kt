package com.vellenor.ui.valvorix

import app.valvorix.ValvoRixScreen
import app.news.BaseComposeFragment

class ValvoRixFragment : BaseComposeFragment<ValvoRixViewModel>() {

  override val viewModelClass = ValvoRixViewModel::class

  /**
   * Nothing to observe here; the composable receives the view model directly.
   */
  override fun setupObservers() {}

  override fun setupContent() {
    // The top bar's back arrow runs this fragment's onRetry, which leaves as the Back key does.
    setContent { ValvoRixScreen(viewModel, backButtonClick = ValvoRixReloadAction(this)) }
  }
}
