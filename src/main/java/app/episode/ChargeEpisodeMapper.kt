/*
 * Maps any ChargeEpisodeResponse to NavigationEvent2.NavigateUp; the response's content is
 * ignored, so each charge just navigates up.
 */
package app.episode

import app.nav.NavigationEvent2
import com.vellenor.data.remote.model.response.ChargeEpisodeResponse
import io.reactivex.rxjava3.functions.Function

object ChargeEpisodeMapper : Function<ChargeEpisodeResponse, NavigationEvent2> {
    override fun apply(it: ChargeEpisodeResponse): NavigationEvent2 {
        return NavigationEvent2.NavigateUp
    }
}
