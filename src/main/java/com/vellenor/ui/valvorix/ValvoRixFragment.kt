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
    // A retry from the screen runs this fragment's onRetry.
    setContent { ValvoRixScreen(viewModel, backButtonClick = ValvoRixReloadAction(this)) }
  }
}
