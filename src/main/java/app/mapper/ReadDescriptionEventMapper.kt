package app.mapper

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object ReadDescriptionEventMapper : Function<Boolean, LogEntity> {
    /**
     * The incoming flag is logged as-is under readDescription, with no inversion.
     */
    override fun apply(openable: Boolean) = LogEntity(
        LogEntity.LogType.Click,
        screenName = "title",
        group = "title",
        event = "description",
        params = mapOf(
            "readDescription" to openable,
        ),
    )
}
