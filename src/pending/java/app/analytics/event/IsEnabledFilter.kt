package app.analytics.event

object IsEnabledFilter : iu.j_2<LotteryState.ScratchCompleteState> {
  /**
   * Only states whose scratch has completed pass, and any state with isCompleted false is dropped.
   */
  override fun test(t: LotteryState.ScratchCompleteState): Boolean = t.isCompleted
}
