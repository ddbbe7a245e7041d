/*
 * Looks up settings by the Facebook application id and parses them into deprecated event names and
 * per-event deprecated parameter lists. Once that succeeds it sets enabled, and filterEvents
 * strips events with deprecated names from a batch. filterEvents does nothing until a load has
 * succeeded. Both methods return at once while CrashShield reports them silenced.
 */
package deprecation

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.Utility
import com.facebook.internal.s_2
import crash.CrashShield
import org.json.JSONObject

object AppEventsDeprecation {
    private val events = mutableListOf<DeprecatedEvent>()
    /**
     * Becomes true only after a non-empty settings string is parsed without an Exception; nothing
     * here resets it to false.
     */
    private var enabled = false
    @Synchronized
    fun loadConfig() {
        if (CrashShield.isSilenced(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.getApplicationId()
            val appSettings = s_2.f(applicationId, false)
            if (appSettings != null) {
                val str = appSettings.m
                if (!str.isNullOrEmpty()) {
                    val json = JSONObject(str)
                    // Both collections are cleared before parsing, so each load replaces earlier
                    // results instead of adding to them.
                    events.clear()
                    deprecatedEvents.clear()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val optJSONObject = json.getJSONObject(key)
                        if (optJSONObject != null) {
                            // A key whose object has is_deprecated_event set to true goes into the
                            // name set; any other key records its deprecated_param array, or keeps
                            // an empty list when that array is absent.
                            if (optJSONObject.optBoolean("is_deprecated_event")) {
                                deprecatedEvents.add(key)
                            } else {
                                DeprecatedEvent(key, ArrayList()).apply {
                                    optJSONObject.optJSONArray("deprecated_param")?.let {
                                        deprecatedParams =
                                            Utility.convertJSONArrayToList(it)
                                    }
                                }.also {
                                    events.add(it)
                                }
                            }
                        }
                    }
                    enabled = true
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            // An Exception is caught by the first clause and not recorded; only other Throwables
            // reach recordCrash.
            CrashShield.recordCrash(this, th)
        }
    }

    /**
     * Declared after loadConfig, but initialized with the object, before either method can run.
     */
    private val deprecatedEvents = hashSetOf<String>()
    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        if (CrashShield.isSilenced(AppEventsDeprecation::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removing through the iterator edits the caller's list in place without
                // ConcurrentModificationException; if the events yield A, B, A and A is
                // deprecated, only B stays.
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    if (deprecatedEvents.contains(iterator.next().d)) {
                        iterator.remove()
                    }
                }
            }
        } catch (th: Throwable) {
            CrashShield.recordCrash(AppEventsDeprecation::class.java, th)
        }
    }

    private class DeprecatedEvent(val eventName: String, var deprecatedParams: List<String>)
}
