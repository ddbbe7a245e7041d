/*
 * Maps every notice-tab click to true; the event itself is ignored.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object AlwaysTrueMapper : Function<AnalyticsEvent.NoticeTabClicked, Boolean> {
  override fun apply(t: AnalyticsEvent.NoticeTabClicked): Boolean = true
}
