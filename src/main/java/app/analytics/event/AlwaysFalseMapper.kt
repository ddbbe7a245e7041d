/*
 * Maps every banner-click event to false, ignoring the event's contents.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object AlwaysFalseMapper : Function<AnalyticsEvent.EventBannerClicked, Boolean> {
  override fun apply(t: AnalyticsEvent.EventBannerClicked): Boolean = false
}
