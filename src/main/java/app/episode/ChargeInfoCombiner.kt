/*
 * Builds the rent-episode dialog state from three inputs: a charge-info response, the episode
 * route and the user's coin count. The episode id comes from the route rather than from the
 * response.
 */
package app.episode

import app.episode.ViewerState.ShowRentEpisodeDialog
import app.nav.Route
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import io.reactivex.rxjava3.functions.Function

object ChargeInfoCombiner : Function<Triple<ChargeInfoResponse, Route.Episode2, Int>, ShowRentEpisodeDialog> {
    override fun apply(triple: Triple<ChargeInfoResponse, Route.Episode2, Int>): ShowRentEpisodeDialog {
        val (chargeInfoResponse, route, ownCoin) = triple
        // Every argument is positional, so their order must match the ShowRentEpisodeDialog
        // constructor. The sixth argument is true only when rentExpireAt is null.
        return ShowRentEpisodeDialog(
            route.episodeId,
            chargeInfoResponse.titleId,
            ownCoin,
            chargeInfoResponse.useCoin,
            chargeInfoResponse.durationHours,
            chargeInfoResponse.rentExpireAt == null,
            chargeInfoResponse.name,
            chargeInfoResponse.hasAd
        )
    }
}
