package app.mapper

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object PreviewListEventMapper : Function<Boolean, LogEntity> {
    override fun apply(expanded: Boolean) = LogEntity(
        LogEntity.LogType.Click,
        screenName = "title",
        group = "title",
        event = "previewList",
        params = mapOf(
            "viewPreviewList" to expanded,
        ),
    )
}
