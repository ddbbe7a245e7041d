package app.feed.model

import com.vellenor.data.local.entity.User

internal object UserStateMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        // The flag is true only for a signed-in user; "as" binds before "is".
        return FeedItem.MyPostEmpty(3, value as User is User.SignedUser)
    }
}
