/*
 * Turns any upstream item into one Braze submit-post click event; the input is unused.
 */
package pelvozo

import app.analytics.events.BrazeEventEntity
import io.reactivex.rxjava3.functions.Function

object SubmitPostEventMapper: Function<Any, BrazeEventEntity> {
    override fun apply(it: Any): BrazeEventEntity = BrazeEventEntity(
        eventName = "click_submit_post"
    )
}
