/*
 * Maps each home-tab click to Unit, discarding everything the event carries.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object EmptyMapper : Function<AnalyticsEvent.HomeTabClicked, Unit> {
  override fun apply(t: AnalyticsEvent.HomeTabClicked): Unit = Unit
}
