/*
 * Turns the marketing push flag into an analytics event whose properties also record the new
 * title, new episode and comment push settings, read from the agreement repository on each call.
 */
package app.analytics.event

import app.analytics.events.AmplitudeEventEntity
import iu.i_2

class PushSettingsMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {

    override fun apply(t: Any): Any {
        t as Boolean
        return AmplitudeEventEntity(
            eventProperties = mapOf(
                "marketing_push" to t,
                "new_title_push" to repository.agreementRepository.isNewTitlePushEnable(),
                "new_episode_push" to repository.agreementRepository.isNewEpisodePushEnable(),
                "comment_push" to repository.agreementRepository.isCommentPushEnable()
            )
        )
    }
}
