package deeplink

/**
 * Kinds of deep link MainActivity.onNewIntent tells apart by the URI host: PICK_TITLE refreshes
 * the current screen, NONE goes through the navigation graph.
 */
enum class DeeplinkType(val host: String?) {
    NONE(null),
    PICK_TITLE("pickTitle");

    companion object {
        /**
         * The type whose host equals [value]; NONE for any other host or none.
         */
        fun isApplicable(value: String?): DeeplinkType =
            values().firstOrNull { it.host != null && it.host == value } ?: NONE
    }
}
