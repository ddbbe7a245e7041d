package app.analytics.event

import io.reactivex.rxjava3.functions.Predicate

class IsConnectedFilter(val owner: MainViewModel2) : Predicate<LotteryAction.Retry> {
  /**
   * Connectivity is read at each retry, and IsDisconnectedFilter passes exactly the opposite case.
   */
  override fun test(t: LotteryAction.Retry): Boolean =
    owner.networkConnectDetector.isConnected
}
