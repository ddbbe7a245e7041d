package app.alarm

import app.analytics.events.AmplitudeEventEntity
import functions.Function

/**
 * Turns a switch change into one analytics user property named after the toggled item, with the
 * new checked state as its value.
 */
class PushEventMapper(private val viewModel: AlarmSettingsViewModel) : Function<AlarmEvent.SwitchChecked, AmplitudeEventEntity> {

    override fun apply(event: AlarmEvent.SwitchChecked): AmplitudeEventEntity {
        // This when is used as a value, so it must cover every toggle type; a new toggle type
        // needs its own property name here.
        val eventName = when (event.item) {
            is AlarmItem.ToggleItem.NewEpisodeItem -> "new_episode_push"
            is AlarmItem.ToggleItem.NewTitleItem -> "new_title_push"
            is AlarmItem.ToggleItem.EpisodeCommentResponseItem -> "comment_push"
            is AlarmItem.ToggleItem.ZenreRexPostResponseItem -> "zenrerex_push"
            is AlarmItem.ToggleItem.PushItem -> "marketing_push"
            is AlarmItem.ToggleItem.EmailItem -> "email_push"
            is AlarmItem.ToggleItem.PrivacyOptionalItem -> "privacy_optional"
        }

        return AmplitudeEventEntity(
            userProperties = mapOf(eventName to event.checked)
        )
    }

}
