package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object DetailListMapper : Function<List<*>, HomeUiState.RecentReadEpisodesState> {
  /**
   * The list is wrapped directly, and its element types are not checked here.
   */
  override fun apply(t: List<*>): HomeUiState.RecentReadEpisodesState = HomeUiState.RecentReadEpisodesState(t)
}
