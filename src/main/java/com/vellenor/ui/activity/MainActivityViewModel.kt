package com.vellenor.ui.activity

import app.network.NetworkStatusViewModel
import app.session.SplashViewModel2
import viewmodel.BaseViewModel

/**
 * Renames relays of the two shared view models for this screen; each property is read once, when
 * the object is built.
 */
class MainActivityViewModel(
  splashViewModel: SplashViewModel2,
  networkStatusViewModel: NetworkStatusViewModel
) : BaseViewModel(splashViewModel, networkStatusViewModel) {

  val dialogEvents2 = networkStatusViewModel.showNetworkErrorRelay
  val snackbarEvents = networkStatusViewModel.networkConnectRelay

  val alarmDialogEvents = splashViewModel.loadingDialogRelay
  val alarmSnackbarEvents = splashViewModel.finishRelay

  val webNavigationEvents = splashViewModel.profileRelay
  val popupEvents = splashViewModel.logoutRelay

  /** The activity's lifecycle and results as its use cases get them; the sign-in clients read the results. */
  val activityEvents = splashViewModel.lifecycleRelay
}
