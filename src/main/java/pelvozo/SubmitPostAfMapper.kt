package pelvozo

import app.analytics.events.AppsFlyerEventEntity
import kotlin.Triple
import io.reactivex.rxjava3.functions.Function

/**
 * The event name is fixed. Renaming it changes what is recorded for every submit.
 */
object SubmitPostAfMapper: Function<l_2, AppsFlyerEventEntity> {
    override fun apply(it: l_2): AppsFlyerEventEntity = AppsFlyerEventEntity(
        name = "af_click_submit_post"
    )
}
