/*
 * Builds a user feed item from a user response and the username carried alongside it in the pair.
 */
package app.feed.model

import com.vellenor.data.remote.model.response.UserMyResponse
import iu.i_2

object UserMyPairMapper : i_2<Pair<UserMyResponse, String>, FeedItem.UserItem> {
    override fun apply(pair: Pair<UserMyResponse, String>): FeedItem.UserItem {
        val (response, meUsername) = pair
        return FeedItem.UserItem(response, meUsername)
    }
}
