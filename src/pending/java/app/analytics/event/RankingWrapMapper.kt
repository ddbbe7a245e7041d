package app.analytics.event

import app.nav.NavCommand
import app.nav.Route

object RankingWrapMapper : iu.i_2<Route.News, NavCommand> {
  /**
   * Wraps the News route unchanged in a news navigation command.
   */
  override fun apply(t: Route.News): NavCommand = NavCommand.NavigateToNews(t)
}
