/*
 * Decides whether the notice counts as unread by comparing the latest notice id from the server
 * with the one stored locally.
 */
package app.setting

import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse
import io.reactivex.rxjava3.functions.Function

internal object LatestNoticeUnreadPredicate : Function<Pair<ResponseResult<LatestNoticeIdResponse>, LatestNoticeId>, Boolean> {
    override fun apply(pair: Pair<ResponseResult<LatestNoticeIdResponse>, LatestNoticeId>): Boolean {
        // A non-success result always yields false, and only a success whose id differs from the
        // stored id yields true: server id 12 against stored id 10 gives true.
        return pair.first.let { result ->
            result is ResponseResult.Success && result.data.id != pair.second.id
        }
    }
}
