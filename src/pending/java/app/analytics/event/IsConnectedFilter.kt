/*
 * Passes a retry action only while the owner's network detector reports a connection.
 */
package app.analytics.event

class IsConnectedFilter(val owner: MainViewModel2) : iu.j_2<LotteryAction.Retry> {
  override fun test(t: LotteryAction.Retry): Boolean =
    owner.networkConnectDetector.isConnected()
}
