package app.feed.model

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Function

object ErrorToBannerMapper : Function<VellenorErrorResponse, FeedItem> {
    /**
     * Every error response, whatever its content, becomes FeedItem.NotFoundUser.
     */
    override fun apply(response: VellenorErrorResponse): FeedItem {
        return FeedItem.NotFoundUser
    }
}
