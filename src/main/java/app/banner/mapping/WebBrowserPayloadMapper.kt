/*
 * Returns a click event's banner payload; the caller narrows its type afterwards with ofType.
 */
package app.banner.mapping

import io.reactivex.rxjava3.functions.Function

object WebBrowserPayloadMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val event = t as BannerEvent.EventBannerClicked
        return event.banner.payload
    }
}
