/*
 * Wraps a Route.News value in a NavigateToNews navigation command.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.nav.NavCommand
import app.nav.Route

object RankingWrapMapper : Function<Route.News, NavCommand> {
  override fun apply(t: Route.News): NavCommand = NavCommand.NavigateToNews(t)
}
