/*
 * Picks the image for a user: a signed user's profileImageUrl, otherwise the ic_mypage_default
 * drawable's URI from the owner's resourcesProvider.
 */
package app.analytics.event

import com.vellenor.R
import com.vellenor.data.local.entity.User

class ProfileImageMapper(val owner: HomeViewModel2) : io.reactivex.rxjava3.functions.Function<User, String> {
  override fun apply(t: User): String =
    when (t) {
      is User.SignedUser -> t.profile.profileImageUrl
      is User.NoneSignedUser -> owner.resourcesProvider.getResourceUri(R.drawable.ic_mypage_default)
    }
}
