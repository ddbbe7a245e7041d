/*
 * Keeps action-user pairs whose user is official; the pair's second element must be a SignedUser.
 */
package app.comment3

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Predicate

internal object IsOfficialUser : Predicate<Pair<*, *>> {
    override fun test(it: Pair<*, *>) =
        (it.second as User.SignedUser).official
}
