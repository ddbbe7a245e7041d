/*
 * Builds a Braze follow event from a Triple whose second item is a FollowClicked intent and whose
 * third is a signed-in user. username records that user and target_username records the intent's
 * username; a signed-out user fails the cast.
 */
package app.feed.model

import app.analytics.events.BrazeEventEntity
import com.vellenor.data.local.entity.User

internal object FollowUserMapper : iu.i_2<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        val triple = o as Triple<*, *, *>
        val intent = triple.second as ZenreRexIntent.FollowClicked
        val user = triple.third as User.SignedUser
        return BrazeEventEntity(
            eventType = "follow",
            properties = mapOf(
                "username" to user.username,
                "target_username" to intent.username,
            ),
        )
    }
}
