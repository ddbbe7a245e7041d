/*
 * Builds a click LogEntity for the title screen's description section, logging the Boolean input
 * under readDescription as given.
 */
package app.mapper

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object ReadDescriptionEventMapper : Function<Boolean, LogEntity> {
    override fun apply(openable: Boolean) = LogEntity(
        LogEntity.LogType.Click,
        screen = "title",
        feature = "title",
        section = "description",
        data = mapOf(
            "readDescription" to openable,
        ),
    )
}
