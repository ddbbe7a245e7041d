package app.analytics.events

/**
 * An event log of the post-tag feed; value is the screen, event or navigation logged.
 */
class EventLog(val value: Any)
