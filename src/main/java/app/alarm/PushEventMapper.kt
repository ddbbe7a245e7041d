/*
 * Turns a switch event into an analytics entity whose params hold one entry: the switch's event
 * name mapped to the event's on flag. Example: a Push event with on true gives marketing_push to
 * true. The when has no else branch, so it must cover every type event.item can have; a new toggle
 * subtype needs a branch here before this compiles.
 */
package app.alarm

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

class PushEventMapper(private val viewModel: AlarmSettingsViewModel) : Function<AlarmEvent.SwitchItemChecked, AmplitudeEventEntity> {

    override fun apply(event: AlarmEvent.SwitchItemChecked): AmplitudeEventEntity {
        val eventName = when (event.item) {
            is AlarmItem.ToggleItem.NewEpisode -> "new_episode_push"
            is AlarmItem.ToggleItem.NewTitle -> "new_title_push"
            is AlarmItem.ToggleItem.EpisodeCommentResponse -> "comment_push"
            is AlarmItem.ToggleItem.ZenreRexPostResponse -> "zenrerex_push"
            is AlarmItem.ToggleItem.Push -> "marketing_push"
            is AlarmItem.ToggleItem.Email -> "email_push"
            is AlarmItem.ToggleItem.PrivacyOptional -> "privacy_optional"
        }

        return AmplitudeEventEntity(
            params = mapOf(eventName to event.on)
        )
    }

}
