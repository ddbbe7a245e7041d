package app.analytics.event

/** Converts [LotteryAction.Dismissed] to [LotteryState.Idle]. */
object ToUnitMapper : iu.i_2<LotteryAction.Dismissed, LotteryState.Idle> {
  /**
   * Ignores the dismissal payload, so every dismissal resets state to the single Idle object.
   */
  override fun apply(t: LotteryAction.Dismissed): LotteryState.Idle =
    LotteryState.Idle
}
