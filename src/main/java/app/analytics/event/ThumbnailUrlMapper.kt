/*
 * Extracts the URL string from an SNS click event's link; other input fails the cast.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function as i_2

object ThumbnailUrlMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.SnsClicked
        return t.url.url
    }

}
