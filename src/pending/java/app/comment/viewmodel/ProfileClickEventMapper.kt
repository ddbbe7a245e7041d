package app.comment.viewmodel

import app.analytics.events.LogEntity
import iu.i_2

object ProfileClickEventMapper : i_2<Any, Any> {
    /**
     * The input is ignored. Every emission logs the same profile-image click.
     */
    override fun apply(t: Any): Any = LogEntity(
        LogEntity.LogType.Click, "profile", "profile", "clickProfileImg"
    )
}
