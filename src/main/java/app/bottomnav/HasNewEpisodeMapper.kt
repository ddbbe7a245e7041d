/*
 * Takes a pair of a remote response and the locally stored latest title, and reports whether the
 * remote one has a newer episode.
 */
package app.bottomnav

import com.vellenor.data.local.entity.LatestActivatedTitle
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse

object HasNewEpisodeMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): Boolean {
        val (titleResponse, latestTitle) = o as Pair<ResponseResult<LatestActivatedTitleResponse>, LatestActivatedTitle>

        // The result is false for any non-Success response, and also when the two timestamps are
        // equal; the remote value must be strictly later. For example, remote 10 against stored 9
        // gives true, and 9 against 9 gives false.
        return titleResponse is ResponseResult.Success && with(titleResponse.data) {
            latestEpisodeActivatedAt > latestTitle.latestEpisodeActivatedAt
        }
    }

}
