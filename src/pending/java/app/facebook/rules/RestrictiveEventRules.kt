/*
 * Keeps per-event parameter restrictions read from a JSON string in the Facebook SDK's application
 * settings, and reports which rule type applies to an event parameter. loadRules replaces the rule
 * list and the set of events flagged with process_event_name. getMatchedRuleType scans a copy of
 * that list, and both methods use the list itself as their lock. Both return at once while
 * CrashShield silences this object, and lookups find nothing until a load has succeeded.
 */
package app.facebook.rules

import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.internal.f0_2
import com.facebook.internal.s_2

import crash.CrashShield

import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventRules {
    var loaded = false
    private val TAG = RestrictiveEventRules::class.java.canonicalName
    private val rules = ArrayList<RestrictiveRule?>()
    private val eventsWithProcessName =
        CopyOnWriteArraySet<String>()

    /**
     * 제한적 이벤트 규칙 객체의 목록 초기화
     */
    fun loadRules() {
        if (CrashShield.isSilenced(this)) {
            return
        }
        try {
            val appId = FacebookSdk.getApplicationId()
            // A null settings object, a null m value or an empty string ends the load before
            // anything is cleared, so the earlier rules stay in place.
            val appSettings = s_2.f(appId, false) ?: return
            val eventFilterResponse: String = appSettings.m ?: return
            if (eventFilterResponse.isEmpty()) {
                return
            }
            val jsonObject = JSONObject(eventFilterResponse)
            synchronized(rules) {
            rules.clear()
            eventsWithProcessName.clear()
            val keyIterator = jsonObject.keys()
            while (keyIterator.hasNext()) {
                val currentKey = keyIterator.next() as String?
                val eventObject: JSONObject? = jsonObject.getJSONObject(currentKey!!)
                if (eventObject != null) {
                    val restrictiveParamObject: JSONObject? = eventObject.optJSONObject("restrictive_param")
                    // An event is kept as a rule only when it has a restrictive_param object, but
                    // it can be flagged in eventsWithProcessName either way.
                    val rule = RestrictiveRule(currentKey, HashMap())
                    if (restrictiveParamObject != null) {
                        rule.restrictedParams = f0_2.h(restrictiveParamObject)
                        rules.add(rule)
                    }
                    if (eventObject.has("process_event_name")) {
                        eventsWithProcessName.add(currentKey)
                    }
                }
            }
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            // The catch above drops every Exception, such as malformed JSON, without recording it;
            // only other throwables reach this call.
            CrashShield.recordCrash(this, t)
        }
    }

    /**
     * 주어진 이벤트 이름 및 매개 변수 이름에 해당하는 제한된 규칙이 있는지 확인
     *
     * @param eventName 검사할 이벤트의 이름
     * @param paramName 이벤트의 매개 변수 이름
     * @return 일치하는 규칙 유형 (일치하는 규칙이 없으면 null)
     */
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashShield.isSilenced(this)) {
            return null
        }
        try {
            try {
                // Copying under the lock lets the scan run unlocked while a concurrent reload
                // clears and refills the list.
                val immutableRules = synchronized(rules) { ArrayList<RestrictiveRule?>(rules) }
                for (rule in immutableRules) {
                    // A null eventName never matches because rule names are non-null; the first
                    // rule whose name and parameter key both match supplies the returned type.
                    if (rule != null && eventName == rule.eventName) {
                        for (key in rule.restrictedParams.keys) {
                            if (paramName == key) {
                                return rule.restrictedParams[key]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
        } catch (t: Throwable) {
            CrashShield.recordCrash(this, t)
        }
        return null
    }

    class RestrictiveRule(val eventName: String, var restrictedParams: Map<String, String>)
}
