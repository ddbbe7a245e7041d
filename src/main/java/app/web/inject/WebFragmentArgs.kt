/*
 * Holds the web screen's navigation arguments and rebuilds them from a Bundle, with an empty
 * string or -1 meaning absent.
 */
package app.web.inject

import android.os.Bundle

data class WebFragmentArgs(
        public val webviewUrl: String = "",
        public val eventId: Long = -1L,
        public val noticeId: Long = -1L,
        public val linkUrl: String = "",
) {
    // Hashing and text form use the order eventId, noticeId, webviewUrl, linkUrl.
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + noticeId.hashCode()
        result = 31 * result + webviewUrl.hashCode()
        result = 31 * result + linkUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "WebFragmentArgs(eventId=$eventId, noticeId=$noticeId, webviewUrl=$webviewUrl, linkUrl=$linkUrl)"

    /**
     * fromBundle fills missing keys with the constructor defaults, but rejects a string key that
     * is present with a null value. For example, a bundle holding only eventId 5 gives an empty
     * webviewUrl, eventId 5, noticeId -1 and an empty linkUrl.
     */
    public object WebFragmentArgsFactory {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __webviewUrl : String?
            if (bundle.containsKey("webviewUrl")) {
                __webviewUrl = bundle.getString("webviewUrl")
                if (__webviewUrl == null) {
                    throw IllegalArgumentException("Argument \"webviewUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __webviewUrl = ""
            }
            val __eventId : Long
            __eventId = if (bundle.containsKey("eventId")) {
                // getLong is called only when the key exists, so a missing id gets the -1 default
                // rather than getLong's 0.
                bundle.getLong("eventId")
            } else {
                -1L
            }
            val __noticeId : Long
            __noticeId = if (bundle.containsKey("noticeId")) {
                bundle.getLong("noticeId")
            } else {
                -1L
            }
            val __linkUrl : String?
            if (bundle.containsKey("linkUrl")) {
                __linkUrl = bundle.getString("linkUrl")
                if (__linkUrl == null) {
                    throw IllegalArgumentException("Argument \"linkUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __linkUrl = ""
            }
            return WebFragmentArgs(__webviewUrl, __eventId, __noticeId, __linkUrl)
        }
    }


}
