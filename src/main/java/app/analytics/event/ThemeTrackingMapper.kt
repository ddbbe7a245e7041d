/*
 * Builds a click log from a sub-theme click via the view model's shared builder.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function as i_2

class ThemeTrackingMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.SubThemeClicked
        // SubThemeSecondClicked gives "sub"; any other SubThemeClicked gives "focus".
        val area = if (t is AnalyticsEvent.SubThemeClicked.SubThemeSecondClicked) "sub" else "focus"
        return HomeViewModel2.buildTitleClickEvent(repository, area, t.titleId, t.titleName)
    }

}
