package app.feed.model

import com.vellenor.data.remote.model.response.UserMyResponse
import io.reactivex.rxjava3.functions.Function

object UserMyResponseMapper : Function<UserMyResponse, FeedItem.UserItem> {
    override fun apply(response: UserMyResponse): FeedItem.UserItem {
        // Unlike UserMyPairMapper, the username here comes from the response itself.
        return FeedItem.UserItem(response, response.username)
    }
}
