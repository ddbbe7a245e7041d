/*
 * Turns each splash-viewed event into the same Route.News value, whatever the event holds.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.nav.Route

object ConstantMapper : Function<AnalyticsEvent.SplashViewed, Route.News> {
  override fun apply(t: AnalyticsEvent.SplashViewed): Route.News = Route.News
}
