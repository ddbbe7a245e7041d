package app.feed.model

import com.vellenor.data.remote.model.response.UserMyResponse
import io.reactivex.rxjava3.functions.Function

object UserMyPairMapper : Function<Pair<UserMyResponse, String>, FeedItem.UserItem> {
    override fun apply(pair: Pair<UserMyResponse, String>): FeedItem.UserItem {
        // The second pair element, not anything read from response, becomes the item's username.
        val (response, meUsername) = pair
        return FeedItem.UserItem(response, meUsername)
    }
}
