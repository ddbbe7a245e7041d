package app.analytics.event

import app.nav.Route

object ConstantMapper : iu.i_2<AnalyticsEvent.SplashViewed, Route.News> {
  /**
   * The input is ignored, so every splash view maps to the single News route.
   */
  override fun apply(t: AnalyticsEvent.SplashViewed): Route.News = Route.News
}
