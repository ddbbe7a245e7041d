/*
 * Lets through pairs whose second value is an official signed-in user; a second value that is not
 * a signed-in user throws a cast error.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Predicate

object IsOfficialUserFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as Pair<*, *>).second.run { this as User.SignedUser }.official
    }
}
