/*
 * Maps every analytics event to the common error text, read from the host's resource provider.
 */
package app.analytics.event

import app.analytics.event.HomeViewModel2 as MainHost

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class CommonErrorMessageMapper2(private val main: MainHost) : Function<AnalyticsEvent, String> {
    override fun apply(event: AnalyticsEvent): String {
        // The event is ignored, so each emission gives the same string.
        return main.resourcesProvider.getString(R.string.common_error_message)
    }
}
