/*
 * Wraps a web page route in a NavigateToWeb navigation command.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.nav.NavCommand
import app.nav.Route

object WrapItemMapper : Function<Route.WebBase.WebPage, NavCommand> {
  override fun apply(t: Route.WebBase.WebPage): NavCommand = NavCommand.NavigateToWeb(t)
}
