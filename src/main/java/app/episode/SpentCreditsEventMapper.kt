/*
 * Builds the af_spent_credits AppsFlyer event for an episode, with the episode id as its only
 * parameter.
 */
package app.episode

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

private val SpentCreditsEventMapper = Function<Episode, AppsFlyerEventEntity> {
    AppsFlyerEventEntity(
        eventName = "af_spent_credits",
        params = mapOf("af_episode_id" to it.id)
    )
}
