/*
 * Passes any list to a new HomeUiState.HomesState.
 */
package app.analytics.event

object WrapListMapper : iu.i_2<List<*>, HomeUiState.HomesState> {
  override fun apply(t: List<*>): HomeUiState.HomesState = HomeUiState.HomesState(t)
}
