/*
 * Returns a sub-theme click event's titleId, a nullable list of strings, unchanged, so null stays
 * null.
 */
package app.analytics.event

import io.reactivex.functions.Function

object ResultValueMapper : Function<AnalyticsEvent.SubThemeClicked, List<String>?> {
    override fun apply(it: AnalyticsEvent.SubThemeClicked): List<String>? {
        return it.titleId
    }
}
