package app.analytics.event

import app.analytics.events.AmplitudeEventEntity

/**
 * The log of a marketing consent answer: allowed or denied notifications.
 */
fun allowOrDenyNotification(allowed: Boolean): AmplitudeEventEntity =
    AmplitudeEventEntity(
        AmplitudeEventEntity.EventCategory.Main,
        if (allowed) "allow_notification" else "deny_notification"
    )

/**
 * A copy of this entity whose user properties also carry [key] set to [value].
 */
fun AmplitudeEventEntity.copyUserProperties(key: String, value: Any): AmplitudeEventEntity =
    AmplitudeEventEntity(eventCategory, eventName, params, (userProperties ?: emptyMap()) + (key to value))
