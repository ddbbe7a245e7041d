/*
 * Adapts the coin component for the sign-out screen without holding state of its own. It
 * re-exposes the component's sign-out relay as the dialog event, its empty relay as the back
 * event, and its coin state stream.
 */
package com.vellenor.ui.signout

import androidx.lifecycle.MutableLiveData as f0_2
import coin2.CoinBaseViewModel
import coin2.CoinState
import coin2.CoinViewModel2
import livedata.SingleLiveEvent as LiveEvent
import app.nav.NavCommand
import viewmodel.BaseViewModel

class SignOutViewModel(component: CoinViewModel2) : BaseViewModel(component) {
  val component: CoinBaseViewModel = component
  val dialogEvent: LiveEvent<CoinState.SignOut> = component.signOutRelay
  val backEvent: LiveEvent<NavCommand.Back> = component.emptyRelay
  val stateLiveData: f0_2<CoinState.Coin> = component.coinLiveData
}
