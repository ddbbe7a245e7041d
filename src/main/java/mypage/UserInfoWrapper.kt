/*
 * Wraps a feed user item in a UserStateChanged state so it can be emitted as screen state.
 */
package mypage

import app.feed.model.FeedItem
import io.reactivex.rxjava3.functions.Function

object UserInfoWrapper : Function<FeedItem.UserItem, MyPageState.UserStateChanged> {
    override fun apply(it: FeedItem.UserItem): MyPageState.UserStateChanged {
        return MyPageState.UserStateChanged(item = it)
    }
}
