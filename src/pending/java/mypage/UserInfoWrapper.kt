package mypage

import app.feed.model.FeedItem
import iu.i_2

object UserInfoWrapper : i_2<FeedItem.UserItem, MyPageState.UserStateChanged> {
    override fun apply(it: FeedItem.UserItem): MyPageState.UserStateChanged {
        // Passes the item into the state without changing it.
        return MyPageState.UserStateChanged(userItem = it)
    }
}
