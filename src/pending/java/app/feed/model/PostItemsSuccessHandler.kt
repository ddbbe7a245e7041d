package app.feed.model

import com.vellenor.data.remote.model.response.ZenreRexResponse

/**
 * Forwards each successful ZenreRexResponse to the view model's onSuccessPostItems and returns
 * Unit.
 */
class PostItemsSuccessHandler(private val x: PostTagViewModel) : Function1<ZenreRexResponse, Unit> {

    override fun invoke(p1: ZenreRexResponse) {
        x.onSuccessPostItems(p1)
    }
}
