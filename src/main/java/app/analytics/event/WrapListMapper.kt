package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object WrapListMapper : Function<List<*>, HomeUiState.HomesState> {
  /**
   * The list is wrapped directly, and its element types are not checked here.
   */
  override fun apply(t: List<*>): HomeUiState.HomesState = HomeUiState.HomesState(t)
}
