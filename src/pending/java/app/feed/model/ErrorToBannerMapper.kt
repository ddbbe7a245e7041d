/*
 * Maps any error response to the not-found-user feed item, whatever the response holds.
 */
package app.feed.model

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import iu.i_2

object ErrorToBannerMapper : i_2<VellenorErrorResponse, FeedItem> {
    override fun apply(response: VellenorErrorResponse): FeedItem {
        return FeedItem.NotFoundUser
    }
}
