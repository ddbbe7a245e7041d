/*
 * Models one log record with a type (view, click or event), a screen name, a group, an event name
 * and metadata params; every field but type defaults to empty. The companion's invoke operators
 * build the same record through other parameter names, and each maps its arguments onto those five
 * fields. Equality and hashing cover all five fields, so records built through different forms
 * compare equal when the mapped values match.
 */
package app.analytics.events

/**
 * 로그 데이터 객체 모델
 */
class LogEntity(
    /**
     * Log Type
     */
    val type: LogType,

    /**
     * Screen 명
     */
    val screenName: String = "",

    /**
     * 이벤트가 포함되는 그룹
     *
     * ex) Main
     */
    val group: String = "",

    /**
     * Event명
     */
    val event: String = "",

    /**
     * 이벤트 메타 정보
     */
    val params: Map<String, Any> = emptyMap(),
) {
    /**
     * The field names the callers still use: each form builds the same five fields (the order of
     * the parameters only keeps the forms apart; callers pass them by name).
     */
    companion object {
        operator fun invoke(type: LogType, screen: String, feature: String = "", section: String = "", data: Map<String, Any> = emptyMap()) = LogEntity(type, screen, feature, section, data)
        /**
         * Maps from to screenName, to to group and action to event; for example, from = "Home",
         * type = Click and action = "tap" yield screenName "Home", an empty group and event "tap".
         */
        operator fun invoke(from: String, type: LogType, to: String = "", action: String = "", params: Map<String, Any> = emptyMap()) = LogEntity(type, from, to, action, params)
        operator fun invoke(pageName: String, title: String = "", logType: LogType, action: String = "", contents: Map<String, Any> = emptyMap()) = LogEntity(logType, pageName, title, action, contents)
        /**
         * Category becomes screenName and label becomes event, but unlike the previous form,
         * action lands in group rather than in event.
         */
        operator fun invoke(category: String, action: String = "", label: String = "", type: LogType, payload: Map<String, Any> = emptyMap()) = LogEntity(type, category, action, label, payload)
        operator fun invoke(payload: Map<String, Any> = emptyMap(), page: String, referrer: String = "", action: String = "", type: LogType) = LogEntity(type, page, referrer, action, payload)
        /**
         * The trailing component goes to event while eventProperties fills params, so the order of
         * the arguments differs from the order of the fields.
         */
        operator fun invoke(type: LogType, page: String, area: String, eventProperties: Map<String, Any> = emptyMap(), component: String = "") = LogEntity(type, page, area, component, eventProperties)
        /**
         * The required moduleName fills group and viewName fills event.
         */
        operator fun invoke(type: LogType, screenName: String, value: Map<String, Any> = emptyMap(), moduleName: String, viewName: String = "") = LogEntity(type, screenName, moduleName, viewName, value)
        operator fun invoke(type: LogType, params: Map<String, Any> = emptyMap(), viewName: String, element: String = "", action: String = "") = LogEntity(type, viewName, element, action, params)
        operator fun invoke(params: Map<String, Any> = emptyMap(), logType: LogType, screen: String, component: String = "", action: String = "") = LogEntity(logType, screen, component, action, params)
    }

    /**
     * Log Type
     */
    enum class LogType {
        View,
        Click,
        Event,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntity) return false

        if (type != other.type) return false
        if (screenName != other.screenName) return false
        if (group != other.group) return false
        if (event != other.event) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogEntity(type=$type, screenName=$screenName, group=$group, event=$event, params=$params)"
    }
}
