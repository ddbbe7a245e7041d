/*
 * Wraps a string into a HomeUiState.NicknameState.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object WrapStringMapper : Function<String, HomeUiState.NicknameState> {
  override fun apply(t: String): HomeUiState.NicknameState = HomeUiState.NicknameState(t)
}
