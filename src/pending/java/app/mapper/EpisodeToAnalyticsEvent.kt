package app.mapper

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.local.entity.Season
import iu.i_2

/**
 * Only the episode id is reported, and the event name is fixed.
 */
object EpisodeToAnalyticsEvent : i_2<Season.Episode, AppsFlyerEventEntity> {
    override fun apply(it: Season.Episode): AppsFlyerEventEntity =
        AppsFlyerEventEntity(
            eventName = "af_spent_credits",
            eventValue = mapOf("af_episode_id" to it.id)
        )

}
