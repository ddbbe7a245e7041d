/*
 * Declares sending an AppsFlyer event and setting the customer user id.
 */
package app.analytics4

import app.analytics.events.AppsFlyerEventEntity

/**
 * 4. AppsFlyer 호출 함수(Interface)
 *
 */
interface AppsFlyerStore {
    fun logEvent(entity: AppsFlyerEventEntity)
    fun setCustomerUserId2(userId: String)
}
