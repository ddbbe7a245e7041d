/*
 * Builds a "focus" area click log from a theme-list-viewed event, passing its theme id and name to
 * the view model's shared builder.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function as i_2

class FocusTrackingMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.ThemeListViewed
        return HomeViewModel2.buildTitleClickEvent(
            repository,
            "focus",
            t.themeId,
            t.themeName
        )
    }

}
