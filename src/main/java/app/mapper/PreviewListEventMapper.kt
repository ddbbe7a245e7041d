/*
 * Builds a click LogEntity for the title screen's previewList section, logging the Boolean input
 * under viewPreviewList as given.
 */
package app.mapper

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object PreviewListEventMapper : Function<Boolean, LogEntity> {
    override fun apply(expanded: Boolean) = LogEntity(
        LogEntity.LogType.Click,
        screen = "title",
        feature = "title",
        section = "previewList",
        data = mapOf(
            "viewPreviewList" to expanded,
        ),
    )
}
