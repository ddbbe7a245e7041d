package pelvozo

import app.analytics.events.AppsFlyerEventEntity
import gv.l_2
import iu.i_2

/**
 * The event name is fixed. Renaming it changes what is recorded for every submit.
 */
object SubmitPostAfMapper: i_2<l_2, AppsFlyerEventEntity> {
    override fun apply(it: l_2): AppsFlyerEventEntity = AppsFlyerEventEntity(
        name = "af_click_submit_post"
    )
}
