/*
 * Turns an SnsClicked event's link into an upper-case platform name, for use as an RxJava
 * Function.
 */
package app.analytics.event

import app.nav.LegalLink
import io.reactivex.rxjava3.functions.Function
object SnsTypeNameMapper : Function<AnalyticsEvent.SnsClicked, String> {
    override fun apply(payload: AnalyticsEvent.SnsClicked): String {
        return with(payload) {
            // Any other LegalLink value yields an empty string rather than failing.
            when(url) {
                LegalLink.INSTAGRAM -> "INSTAGRAM"
                LegalLink.TWITTER -> "TWITTER"
                LegalLink.YOUTUBE -> "YOUTUBE"
                else -> ""
            }
        }
    }
}
