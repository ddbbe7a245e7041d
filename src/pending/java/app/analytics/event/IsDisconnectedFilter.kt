/*
 * Passes a retry action only when the network detector reports no connection, the opposite of
 * IsConnectedFilter.
 */
package app.analytics.event

class IsDisconnectedFilter(val owner: MainViewModel2) : iu.j_2<LotteryAction.Retry> {
  override fun test(t: LotteryAction.Retry): Boolean =
    owner.networkConnectDetector.isConnected().not()
}
