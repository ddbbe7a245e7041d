package app.analytics.events

import com.vellenor.data.local.entity.User

/**
 * Logs a successful follow of username by the signed user.
 */
class FollowLog(val username: String, val user: User.SignedUser)
