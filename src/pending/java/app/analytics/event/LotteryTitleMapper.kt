package app.analytics.event

object LotteryTitleMapper : iu.i_2<LotteryAction.LotteryTitleAction, LotteryState.LotteryTitleState> {
  /**
   * Carries the action's lottery title into the title state unchanged.
   */
  override fun apply(t: LotteryAction.LotteryTitleAction): LotteryState.LotteryTitleState =
    LotteryState.LotteryTitleState(t.lotteryTitle)
}
