package app.tracking

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.local.entity.Title
import io.reactivex.rxjava3.functions.Function

/**
 * AppsFlyer view event of a title screen, sent each time the title loads.
 */
object AppsFlyerTitleMapper : Function<Title, AppsFlyerEventEntity> {
    override fun apply(title: Title): AppsFlyerEventEntity =
        AppsFlyerEventEntity(
            "af_view_title",
            mapOf(
                "af_content_id" to title.id,
                "af_content_name" to title.name,
            )
        )
}
