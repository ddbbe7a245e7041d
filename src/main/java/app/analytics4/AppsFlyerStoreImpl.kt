/*
 * Forwards events and the customer user id to the AppsFlyer SDK singleton. Each logEvent gets its
 * own listener holding the entity, so the result log names the event that succeeded or failed.
 */
package app.analytics4

import android.content.Context
import app.analytics.events.AppsFlyerEventEntity
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import app.logging.Logger2

class AppsFlyerStoreImpl(private val context: Context) : AppsFlyerStore {

    override fun logEvent(entity: AppsFlyerEventEntity) {
        AppsFlyerLib.getInstance()
            .logEvent(context, entity.eventName, entity.params, LogEventListener(entity))
    }

    override fun setCustomerUserId2(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    /**
     * Logs the whole entity on success; on failure it logs only the name, with the SDK's error
     * code and description.
     */
    private class LogEventListener(private val entity: AppsFlyerEventEntity) : AppsFlyerRequestListener {
        override fun onSuccess() {
            Logger2.info("AppsFlyer sendEvent - event=$entity")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            Logger2.error("AppsFlyer sendEvent ${entity.eventName} Error - Error code:$errorCode, Error description:$errorDesc")
        }
    }
}
