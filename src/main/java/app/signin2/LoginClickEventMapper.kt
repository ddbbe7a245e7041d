/*
 * Maps a VellenorLogin tap to a Click log entry with the arguments "login", "login" and
 * "emailLogin". Other events make the cast throw.
 */
package app.signin2

import app.analytics.events.LogEntity

object LoginClickEventMapper: io.reactivex.rxjava3.functions.Function<Any, LogEntity> {
    override fun apply(event: Any): LogEntity {
        event as SignInEvent.VellenorLogin
        return LogEntity(
            LogEntity.LogType.Click,
            "login",
            "login",
            "emailLogin"
        )
    }
}
