package app.analytics.event

object LotteryWrapMapper : iu.i_2<LotteryAction.ReadFirstEpisodeClicked, LotteryState.ReadFirstEpisodeState> {
  /**
   * Passes the clicked lottery title unchanged into the read-first-episode state.
   */
  override fun apply(t: LotteryAction.ReadFirstEpisodeClicked): LotteryState.ReadFirstEpisodeState =
    LotteryState.ReadFirstEpisodeState(t.lotteryTitle)
}
