package app.analytics4

import app.analytics.events.AmplitudeEventEntity
import app.repository2.CommentRepository
import l7.a_2
import l7.m_2
import l7.r
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AmplitudeStore(
    private val commentRepository: CommentRepository,
) : AnalyticsTracker {

    private var initialized: Boolean = false

    /**
     * Lists become JSONArray values and everything else is stored as-is. accumulate would turn a
     * repeated key into an array, but map keys are unique here.
     */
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
                jsonObject.accumulate(it.key, subJsonObject)
            } else {
                jsonObject.accumulate(it.key, it.value)
            }
        }

        return jsonObject
    }

    /**
     * Each date param built for eventName goes under $setOnce, so only the first recorded value
     * for that name is kept.
     */
    private fun sendSetOnceProperties(eventName: String) {
        val setOnceProperties = r()
        AmplitudeEventEntity().buildDateParams(eventName).forEach { (name, value) ->
            setOnceProperties.a(value, "\$setOnce", name)
        }
        a_2.a().c(setOnceProperties);
    }

    override fun trackSignUp(userId: String, isOfficial: Boolean) {
        val amplitude = a_2.a()
        if (amplitude.a("setUserId()")) {
            val task = m_2(amplitude, amplitude, userId)
            amplitude.m(task);
        }

        a_2.a()
            .q(mapOf("member" to true, "official" to isOfficial).toJsonObject())


        // send amplitude's setOnce type
        sendSetOnceProperties("signup");
    }

    override fun sendEvent(event: AmplitudeEventEntity) {
        // post_upload is added to a running total with $add. Other events send their properties
        // whole, and an empty map sends nothing.
        event.userProperties?.also { userProperties ->
            if (event.eventName == "post_upload") {
                val userProperty = r()

                // Defaults to 1 when absent. A value that isn't an integer string throws
                // NumberFormatException.
                val count = (event.userProperties?.get("post_upload"))?.toString()?.toInt() ?: 1
                userProperty.a(count, "\$add", "post_upload")

                a_2.a().c(userProperty);
            } else if (userProperties.isNotEmpty()) {
                // 유저 프로퍼티 업데이트
                a_2.a().q(userProperties.toJsonObject())
            }
        }

        // send amplitude's setOnce type
        // 최초 1회만 입력되는 신규 유저 관련 Property 전송
        val setOnceProperties = r()

        val params = event.params
        if (event.eventName == "start_read_episode") {
            event.buildDateParams("first_episode").forEach { (name, value) ->
                setOnceProperties.a(value, "\$setOnce", name)
            }

            // title_id must be present and numeric. A missing key becomes "null", and toInt()
            // throws.
            setOnceProperties.a(
                params["title_id"].toString().toInt(), 
                "\$setOnce", 
                "first_title_id"
            )
            // A missing title_name is stored as the string "null".
            setOnceProperties.a(
                params["title_name"].toString(), 
                "\$setOnce", 
                "first_title_name"
            )
            a_2.a().c(setOnceProperties);
        } else if (event.eventName == "first_post_upload") {
            // 최초 포스트 업로드 날짜
            sendSetOnceProperties("first_post_upload")
        }

        // Property-only updates skip the f call that every other category gets.
        if (event.eventCategory != AmplitudeEventEntity.EventCategory.UpdateUserProperties) {
            a_2.a().f(event.eventName, params.toJsonObject())
        }

        Logger2.info("AmplitudeStore sendEvent - ${event} userProperty ${event.userProperties}")
    }

    override fun initialize() {
        // Later calls return here, so open_app is sent at most once per instance.
        if (initialized) {
            return
        }

        initialized = true

        // Send "open_app" event.
        val openAppEvent = AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.Main,
            "open_app",
            params = mapOf("app_open_type" to "direct")
        )

        // The last_session date params plus cut_comment_usage make up the user properties sent
        // below.
        val userProperty: MutableMap<String, Any> = openAppEvent.buildDateParams("last_session").toMutableMap()
        val cutCommentUsage = commentRepository.isCutCommentsShown()
        userProperty["cut_comment_usage"] = cutCommentUsage

        openAppEvent.userProperties = userProperty

        // send amplitude's setOnce type
        // 최초 1회만 입력되는 신규 유저 관련 Property 전송
        run {
            val identify = r()

            // Device-local date in yyyy-MM-dd form. Under $setOnce only the first such date is
            // kept.
            val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            identify.a(today, "\$setOnce", "first_app_open_date")

            a_2.a().c(identify);
        }

        // 유저 프로퍼티 업데이트: User Properties 전송
        a_2.a().q(openAppEvent.userProperties?.toJsonObject())

        // 이벤트 전송: Event 전송
        a_2.a()
            .f(openAppEvent.eventName, openAppEvent.params.toJsonObject())

        Logger2.info("AmplitudeStore sendEvent - $openAppEvent  ${openAppEvent.userProperties}")   
    }

}
