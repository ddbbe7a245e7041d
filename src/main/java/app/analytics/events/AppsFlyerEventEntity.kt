/*
 * Carries an AppsFlyer event as a name and a parameter map, both empty by default; equals and
 * hashCode use both fields, so equal names and equal maps count as one set key.
 */
package app.analytics.events

class AppsFlyerEventEntity(
    val eventName: String = "",
    val params: Map<String, Any> = emptyMap(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsFlyerEventEntity) return false

        if (eventName != other.eventName) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsFlyerEventEntity(eventName=$eventName, params=$params)"
    }
}
