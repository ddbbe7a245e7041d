/*
 * Extracts the payload of a click event; any other input fails the cast.
 */
package app.banner.mapping

import io.reactivex.rxjava3.functions.Function

object BannerPayloadMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val event = t as BannerEvent.EventBannerClicked
        return event.banner.payload
    }
}
