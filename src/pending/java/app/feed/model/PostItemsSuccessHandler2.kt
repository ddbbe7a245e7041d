package app.feed.model

import com.vellenor.data.remote.model.response.ZenreRexResponse

/**
 * Has the same body as PostItemsSuccessHandler; PostItemsLoader uses this one for the tag or user
 * query.
 */
class PostItemsSuccessHandler2(private val x: PostTagViewModel) : Function1<ZenreRexResponse, Unit> {

    override fun invoke(p1: ZenreRexResponse) {
        x.onSuccessPostItems(p1)
    }
}
