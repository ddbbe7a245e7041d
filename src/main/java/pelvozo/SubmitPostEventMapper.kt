package pelvozo

import app.analytics.events.BrazeEventEntity
import kotlin.Triple
import io.reactivex.rxjava3.functions.Function

/**
 * The event name is fixed. Renaming it changes what is recorded for every submit.
 */
object SubmitPostEventMapper: Function<l_2, BrazeEventEntity> {
    override fun apply(it: l_2): BrazeEventEntity = BrazeEventEntity(
        name = "click_submit_post"
    )
}
