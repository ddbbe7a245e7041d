/*
 * Yields the username of a signed-in User, and an empty string for any other User subtype.
 */
package app.feed.model

import com.vellenor.data.local.entity.User

internal object UsernameOrEmptyMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as User
        return if (value is User.SignedUser) value.username else ""
    }
}
