/*
 * Turns an episode into the AppsFlyer credit-spend event, carrying only the episode's id under
 * af_episode_id and dropping every other field.
 */
package app.mapper

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.local.entity.Season
import io.reactivex.rxjava3.functions.Function

object EpisodeToAnalyticsEvent : Function<Season.Episode, AppsFlyerEventEntity> {
    override fun apply(it: Season.Episode): AppsFlyerEventEntity =
        AppsFlyerEventEntity(
            eventName = "af_spent_credits",
            params = mapOf("af_episode_id" to it.id)
        )

}
