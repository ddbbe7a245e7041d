/*
 * Implements the Braze calls on the instance returned by Appboy.getInstance for the given context.
 * Attribute methods act on the current user, and when there is none they log an error and return
 * without sending.
 */
package app.analytics4

import android.content.Context
import app.analytics.events.BrazeEventEntity
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.braze.Braze
import app.logging.Logger2

class BrazeStoreImpl(private val context: Context) : BrazeStore {

    /**
     * Resolved on every access rather than stored, so each call asks Appboy.getInstance for the
     * instance.
     */
    private val braze: Braze
        get() = Appboy.getInstance(context)

    override fun setBooleanUserAttribute(key: String, value: Boolean) {
        // Returning Logger2.error's result ends the method with nothing sent when no current user
        // exists; the other attribute methods follow the same pattern.
        val user = braze.currentUser ?: return Logger2.error("currentUser is null")
        user.setCustomUserAttribute(key, value)
    }

    override fun logEvent(entity: BrazeEventEntity) {
        val params = entity.params
        val eventName = entity.eventName
        // Empty params log the event with no properties object.
        if (params.isEmpty()) {
            Logger2.info("sendAppBoyLog - eventName=${eventName}")
            braze.logCustomEvent(eventName)
        } else {
            val properties = AppboyProperties()
            params.forEach {
                // Boolean, String, Int, Long and Double keep their type. Any other value is sent
                // as its toString text, so a Float 1.5f arrives as the string 1.5.
                when (it.value) {
                    is Boolean -> properties.addProperty(it.key, it.value as Boolean)
                    is String -> properties.addProperty(it.key, it.value as String?)
                    is Int -> properties.addProperty(it.key, it.value as Int)
                    is Long -> properties.addProperty(it.key, it.value as Long)
                    is Double -> properties.addProperty(it.key, it.value as Double)
                    else -> properties.addProperty(it.key, it.value.toString())
                }
            }

            Logger2.info("sendAppBoyLog - eventName=${eventName}, params=${properties.forJsonPut()}")

            braze.logCustomEvent(eventName, properties)
        }
    }

    override fun setRecentTitleId(titleId: Long) {
        val user = braze.currentUser ?: return Logger2.error("currentUser is null")
        user.setCustomUserAttribute("recent_title_id", titleId)
    }

    override fun changeUser(userId: String) {
        braze.changeUser(userId)
    }

    override fun addViewedTitleId(value: String) {
        val user = braze.currentUser ?: return Logger2.error("currentUser is null")
        user.addToCustomAttributeArray("view_title_id", value)
    }

    override fun setStringUserAttribute(key: String, value: String) {
        val user = braze.currentUser ?: return Logger2.error("currentUser is null")
        user.setCustomUserAttribute(key, value)
    }

    override fun incrementPostUploadCount(value: Int) {
        val user = braze.currentUser ?: return Logger2.error("currentUser is null")
        // Adds value to the post_upload attribute rather than replacing it.
        user.incrementCustomUserAttribute("post_upload", value)
    }
}
