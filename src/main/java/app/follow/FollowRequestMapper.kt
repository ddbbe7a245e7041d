/*
 * Builds a "follow" analytics event holding the signed-in user's username and the target username.
 * The first element of the triple and the click's follow flag are not read, so the event name is
 * always "follow".
 */
package app.follow

import app.analytics.events.BrazeEventEntity
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

object FollowRequestMapper : Function<Triple<Any?, FollowAction.FollowClicked, User.SignedUser>, BrazeEventEntity> {

    override fun apply(triple: Triple<Any?, FollowAction.FollowClicked, User.SignedUser>): BrazeEventEntity {
        val (_, action, user) = triple
        val properties = mapOf(
            "username" to user.username,
            "target_username" to action.username,
        )
        return BrazeEventEntity("follow", properties)
    }
}
