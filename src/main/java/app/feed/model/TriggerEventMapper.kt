package app.feed.model

import app.nav.NavCommand
import app.nav.Route

internal object TriggerEventMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Pair<*, *>
        // Expects the username and Boolean pairs from the follower and following count mappers.
        return NavCommand.NavigateToFollowManage(
            route = Route.FollowManage(
                username = value.first as String,
                isFollower = value.second as Boolean,
            )
        )
    }
}
