package app.analytics.event

import io.reactivex.rxjava3.functions.Function
class MainEventMapper(
    private val repository: HomeViewModel2
) : Function<Any, Any> {
    /**
     * Reports titleId and titleName under area "main" through the shared click-event builder.
     */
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
