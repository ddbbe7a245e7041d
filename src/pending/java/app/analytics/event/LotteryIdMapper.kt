/*
 * Extracts the nullable theme id from a theme-list-viewed event, using RxJava 2's Function
 * interface.
 */
package app.analytics.event

import io.reactivex.functions.Function

object LotteryIdMapper : Function<AnalyticsEvent.ThemeListViewed, String?> {
    override fun apply(it: AnalyticsEvent.ThemeListViewed): String? {
        return it.themeId
    }
}
