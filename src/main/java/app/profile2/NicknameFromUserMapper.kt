/*
 * Reads the nickname string held in a signed user's profile.
 */
package app.profile2

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

object NicknameFromUserMapper : Function<User.SignedUser, String> {
    override fun apply(it: User.SignedUser) = it.profile.nickname
}
