/*
 * Holds one Amplitude analytics event: a category, a name, parameters and optional user
 * properties. Instances compare by value across those four fields. buildDateParams turns today's
 * local date into four integer parameters whose names start with a caller-supplied prefix.
 */
package app.analytics.events

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AmplitudeEventEntity(

    val eventCategory: EventCategory = EventCategory.UpdateUserProperties,

    val eventName: String = "",

    val params: Map<String, Any> = emptyMap(),

    var userProperties: Map<String, Any>? = emptyMap(),
) {
    companion object {}

    /**
     * Fields are separated by single spaces so that buildDateParams can split them in order; ww is
     * the week of the week-based year, and its numbering follows the default locale.
     */
    val formatter = DateTimeFormatter.ofPattern("yyyy MM ww dd")

    /**
     * Each key is the category plus a suffix, so category "read" gives read_year, read_month,
     * read_week and read_day; toInt drops leading zeros, so a month field "03" becomes 3.
     */
    fun buildDateParams(category: String): Map<String, Int> {
        return LocalDate.now().format(formatter).split(" ").let {
            mapOf(
                Pair("${category}_year", it[0].toInt()),
                Pair("${category}_month", it[1].toInt()),
                Pair("${category}_week", it[2].toInt()),
                Pair("${category}_day", it[3].toInt()),
            )
        }
    }

    enum class EventCategory {
        Main,
        Event,
        News,
        Explore,
        VideoList,
        Search,
        MyPage,
        EpisodeView,
        Title,
        TitleEndRead,
        Pick,
        Comment,
        Like,
        TitleHome,
        ZenreRex,
        CutComment,
        UpdateUserProperties,
        LoginSignup,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmplitudeEventEntity) return false

        if (eventCategory != other.eventCategory) return false
        if (eventName != other.eventName) return false
        if (params != other.params) return false
        if (userProperties != other.userProperties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventCategory.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + (userProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AmplitudeEventEntity(eventCategory=$eventCategory, eventName=$eventName, params=$params, userProperties=$userProperties)"
    }
}
