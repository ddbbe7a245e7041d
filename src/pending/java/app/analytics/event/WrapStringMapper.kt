package app.analytics.event

object WrapStringMapper : iu.i_2<String, HomeUiState.NicknameState> {
  /**
   * Wraps the string unchanged, with no trimming or empty check.
   */
  override fun apply(t: String): HomeUiState.NicknameState = HomeUiState.NicknameState(t)
}
