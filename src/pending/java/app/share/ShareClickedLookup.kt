package app.share

import app.nav.Route
import app.share.ShareEvent.ShareClicked
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

class ShareClickedLookup constructor(private val viewModel: ShareViewModel) : iu.i_2<Pair<ShareClicked, Route>, gu.j_2<Post>> {
    override fun apply(pair: Pair<ShareClicked, Route>): gu.j_2<Post> {
        // The post id comes from the click, not the route. A click with no id fetches post -1.
        val shareClicked = pair.first
        return viewModel.zenreRexRepository.fetchZenreRexPost(shareClicked.id)
    }
}
