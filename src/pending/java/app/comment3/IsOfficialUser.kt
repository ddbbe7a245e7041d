package app.comment3

import com.vellenor.data.local.entity.User
import iu.j_2

internal object IsOfficialUser : j_2<Pair<*, *>> {
    /**
     * The second element must be a User.SignedUser, or the cast throws.
     */
    override fun test(it: Pair<*, *>) =
        (it.second as User.SignedUser).official
}
