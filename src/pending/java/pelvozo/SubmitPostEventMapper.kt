package pelvozo

import app.analytics.events.BrazeEventEntity
import gv.l_2
import iu.i_2

/**
 * The event name is fixed. Renaming it changes what is recorded for every submit.
 */
object SubmitPostEventMapper: i_2<l_2, BrazeEventEntity> {
    override fun apply(it: l_2): BrazeEventEntity = BrazeEventEntity(
        name = "click_submit_post"
    )
}
