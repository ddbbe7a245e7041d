/*
 * Builds the rent-episode dialog state from a triple of charge info, episode and owned coin count.
 */
package app.mapper

import com.vellenor.data.local.entity.Season
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import io.reactivex.rxjava3.functions.Function
object ToLackOfCoinState : Function<Triple<ChargeInfoResponse, Season.Episode, Int>, ContentState.ShowRentEpisodeDialog> {
    override fun apply(it: Triple<ChargeInfoResponse, Season.Episode, Int>): ContentState.ShowRentEpisodeDialog =
        with(it) {
            // isFirst is true when rentExpireAt is null, and third becomes ownCoin; for example,
            // third 5 with useCoin 3 gives ownCoin 5 and useCoin 3.
            ContentState.ShowRentEpisodeDialog(
                second.id,
                second.title.id,
                third,
                first.useCoin,
                first.durationHours,
                second.rentExpireAt == null,
                second.name,
                second.hasAd
            )
        }
}
