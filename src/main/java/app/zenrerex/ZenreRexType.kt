package app.zenrerex

/**
 * Represents the type of tag talk view
 */
enum class ZenreRexType(val typeName: String) {
    RECOMMEND("recommend"),
    RECENT("recent");

    companion object {
        fun fromTypeName(typeName: String?): ZenreRexType {
            // Null or unmatched names, including a different letter case, default to RECOMMEND.
            return ZenreRexType.entries.find { it.typeName == typeName } ?: RECOMMEND
        }
    }
}
