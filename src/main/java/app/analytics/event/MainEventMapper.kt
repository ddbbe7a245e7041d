/*
 * Builds a "main" area click log from a title-list-viewed event, passing its title id and name to
 * the view model's shared builder.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function as i_2

class MainEventMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.TitleListViewed
        return HomeViewModel2.buildTitleClickEvent(
            repository,
            "main",
            t.titleId,
            t.titleName
        )
    }

}
