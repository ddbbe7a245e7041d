/*
 * Declares Braze operations: custom events, switching the user, and setting, appending to or
 * incrementing custom user attributes.
 */
package app.analytics4

import app.analytics.events.BrazeEventEntity

/**
 * 4. Braze 호출 함수(Interface)
 *
 */
interface BrazeStore {

    fun logEvent(entity: BrazeEventEntity)
    fun changeUser(userId: String)
    fun setBooleanUserAttribute(key: String, value: Boolean)
    fun setStringUserAttribute(key: String, value: String)
    fun setRecentTitleId(titleId: Long)
    fun addViewedTitleId(value: String)
    fun incrementPostUploadCount(value: Int)
}
