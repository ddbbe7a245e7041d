package app.comment.viewmodel

import com.vellenor.data.local.entity.User
import iu.j_2

object IsOfficialUserFilter : j_2<Any> {
    override fun test(t: Any): Boolean {
        // Passes only official signed users; a non-signed second element throws.
        return (t as Pair<*, *>).second.run { this as User.SignedUser }.official
    }
}
