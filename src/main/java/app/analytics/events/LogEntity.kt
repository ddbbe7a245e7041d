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
    companion object {}

    /**
     * Log Type
     */
    enum class LogType {
        View,
        Click,
        Event,
    }

    /**
     * Entries are equal only when type, screenName, group, event and params all match. params
     * compare by map content, not identity.
     */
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

    /**
     * Folds the same five fields in equals order, so equal entries always produce equal hashes.
     */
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
