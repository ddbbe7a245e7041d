/*
 * Sends analytics to the Amplitude SDK singleton. A sign-up sets the user id and member flags.
 * Each event may first update user properties and write set-once properties before it is logged.
 * initialize sends a single open_app event. Maps handed to the SDK pass through toJsonObject,
 * which turns List values into JSON arrays. Set-once values go through Identify objects, so only
 * the first value written for a property is kept, while add increments post_upload instead.
 */
package app.analytics4

import app.analytics.events.AmplitudeEventEntity
import app.repository2.CommentRepository
import app.logging.Logger2
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AmplitudeStore(
    private val commentRepository: CommentRepository,
) : AnalyticsTracker {

    /**
     * Guards initialize so the open_app event and its properties are sent at most once per
     * instance.
     */
    private var initialized: Boolean = false

    private fun Map<String, Any>.toJsonObject(): JSONObject {
        val jsonObject = JSONObject()

        forEach {
            if (it.value is List<*>) {
                val list = (it.value as List<*>)
                val subJsonObject = JSONArray().apply {
                    list.forEach {
                        put(it)
                    }
                }
                // Map keys are unique, so accumulate sees each key once here; non-list values,
                // including nested maps, are passed as they are.
                jsonObject.accumulate(it.key, subJsonObject)
            } else {
                jsonObject.accumulate(it.key, it.value)
            }
        }

        return jsonObject
    }

    /**
     * Writes the date properties built for eventName as set-once values; used for sign-up and for
     * the first post upload.
     */
    private fun sendSetOnceProperties(eventName: String) {
        val setOnceProperties = Identify()
        AmplitudeEventEntity().buildDateParams(eventName).forEach { (name, value) ->
            setOnceProperties.setOnce(name, value)
        }
        Amplitude.getInstance().identify(setOnceProperties);
    }

    override fun trackSignUp(userId: String, isOfficial: Boolean) {
        val amplitude = Amplitude.getInstance()
        amplitude.setUserId(userId)

        Amplitude.getInstance()
            .setUserProperties(mapOf("member" to true, "official" to isOfficial).toJsonObject())


        // send amplitude's setOnce type
        sendSetOnceProperties("signup");
    }

    override fun sendEvent(event: AmplitudeEventEntity) {
        event.userProperties?.also { userProperties ->
            if (event.eventName == "post_upload") {
                val userProperty = Identify()

                // The property holds the increment, read through its text form; an absent value
                // gives 1, and a value of 3 adds 3 to the stored post_upload count.
                val count = (event.userProperties?.get("post_upload"))?.toString()?.toInt() ?: 1
                userProperty.add("post_upload", count)

                Amplitude.getInstance().identify(userProperty);
            } else if (userProperties.isNotEmpty()) {
                // 유저 프로퍼티 업데이트
                Amplitude.getInstance().setUserProperties(userProperties.toJsonObject())
            }
        }

        // send amplitude's setOnce type
        // 최초 1회만 입력되는 신규 유저 관련 Property 전송
        val setOnceProperties = Identify()

        val params = event.params
        // The first episode read records its date, title id and title name as set-once properties,
        // so later reads leave them unchanged.
        if (event.eventName == "start_read_episode") {
            event.buildDateParams("first_episode").forEach { (name, value) ->
                setOnceProperties.setOnce(name, value)
            }

            setOnceProperties.setOnce(
                "first_title_id",
                params["title_id"].toString().toInt()
            )
            setOnceProperties.setOnce(
                "first_title_name",
                params["title_name"].toString()
            )
            Amplitude.getInstance().identify(setOnceProperties);
        } else if (event.eventName == "first_post_upload") {
            // 최초 포스트 업로드 날짜
            sendSetOnceProperties("first_post_upload")
        }

        // Events of the UpdateUserProperties category only change the user properties above and
        // log no event.
        if (event.eventCategory != AmplitudeEventEntity.EventCategory.UpdateUserProperties) {
            Amplitude.getInstance().logEvent(event.eventName, params.toJsonObject())
        }

        Logger2.info("AmplitudeStore sendEvent - ${event} userProperty ${event.userProperties}")
    }

    override fun initialize() {
        if (initialized) {
            return
        }

        // Set before anything is sent, so a repeated call returns early even while this one is
        // still running.
        initialized = true

        // Send "open_app" event.
        val openAppEvent = AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.Main,
            "open_app",
            params = mapOf("app_open_type" to "direct")
        )

        // Copies the date params into a mutable map so the cut-comment flag can be added under
        // cut_comment_usage.
        val userProperty: MutableMap<String, Any> = openAppEvent.buildDateParams("last_session").toMutableMap()
        val cutCommentUsage = commentRepository.isCutCommentsShown()
        userProperty["cut_comment_usage"] = cutCommentUsage

        openAppEvent.userProperties = userProperty

        // send amplitude's setOnce type
        // 최초 1회만 입력되는 신규 유저 관련 Property 전송
        run {
            val identify = Identify()

            // Today's date in the device's default zone, formatted year-month-day; setOnce keeps
            // the first value, so this records the first app open.
            val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            identify.setOnce("first_app_open_date", today)

            Amplitude.getInstance().identify(identify);
        }

        // 유저 프로퍼티 업데이트: User Properties 전송
        Amplitude.getInstance().setUserProperties(openAppEvent.userProperties?.toJsonObject())

        // 이벤트 전송: Event 전송
        Amplitude.getInstance()
            .logEvent(openAppEvent.eventName, openAppEvent.params.toJsonObject())

        Logger2.info("AmplitudeStore sendEvent - $openAppEvent  ${openAppEvent.userProperties}")   
    }

}
