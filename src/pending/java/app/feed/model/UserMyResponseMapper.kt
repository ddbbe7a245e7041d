/*
 * Builds a user feed item, passing the response's own username as the second argument.
 */
package app.feed.model

import com.vellenor.data.remote.model.response.UserMyResponse
import iu.i_2

object UserMyResponseMapper : i_2<UserMyResponse, FeedItem.UserItem> {
    override fun apply(response: UserMyResponse): FeedItem.UserItem {
        return FeedItem.UserItem(response, response.username)
    }
}
