/*
 * Maps any value to a UserState that is true only for a SignedUser and false for everything else.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

object UserSignedInMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any =
        CommentState.UserState(`object` is User.SignedUser)
}
