/*
 * Fetches the tag talk post a share click points at, for shareClickStream.
 */
package app.share

import app.nav.Route
import app.share.ShareEvent.ShareClicked
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

class ShareClickedLookup constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Function<Pair<ShareClicked, Route>, io.reactivex.rxjava3.core.Observable<com.vellenor.data.remote.model.ResponseResult<Post>>> {
    override fun apply(pair: Pair<ShareClicked, Route>): io.reactivex.rxjava3.core.Observable<com.vellenor.data.remote.model.ResponseResult<Post>> {
        // Only the click's id drives the fetch and the paired route is ignored, so a click built
        // without an id asks for post -1.
        val shareClicked = pair.first
        return viewModel.zenreRexRepository.fetchZenreRexPost(shareClicked.id)
    }
}
