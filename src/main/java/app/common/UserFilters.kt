package app.common

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Predicate

/**
 * Filters over the current user.
 */
object UserFilters {
    /** Passes only a signed-in user. */
    @JvmField
    val SIGNED_IN = Predicate<User> { it is User.SignedUser }
}
