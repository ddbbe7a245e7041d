/*
 * Gives a signed user's profile nickname, or an empty string for a user who is not signed in.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import com.vellenor.data.local.entity.User

object NicknameMapper : Function<User, String> {
  override fun apply(t: User): String =
    when (t) {
      is User.SignedUser -> t.profile.nickname
      is User.NoneSignedUser -> ""
    }
}
