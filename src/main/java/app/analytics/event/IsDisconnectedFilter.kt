package app.analytics.event

import io.reactivex.rxjava3.functions.Predicate

class IsDisconnectedFilter(val owner: MainViewModel2) : Predicate<LotteryAction.Retry> {
  /**
   * The exact negation of IsConnectedFilter, read again at test time rather than shared.
   */
  override fun test(t: LotteryAction.Retry): Boolean =
    owner.networkConnectDetector.isConnected.not()
}
