/*
 * Wraps any list, whatever its element type, in a RecentReadEpisodesState.
 */
package app.analytics.event

object DetailListMapper : iu.i_2<List<*>, HomeUiState.RecentReadEpisodesState> {
  override fun apply(t: List<*>): HomeUiState.RecentReadEpisodesState = HomeUiState.RecentReadEpisodesState(t)
}
