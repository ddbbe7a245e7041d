/*
 * Turns any upstream item into the same AppsFlyer submit-post click event and ignores the item.
 */
package pelvozo

import app.analytics.events.AppsFlyerEventEntity
import io.reactivex.rxjava3.functions.Function

object SubmitPostAfMapper: Function<Any, AppsFlyerEventEntity> {
    override fun apply(it: Any): AppsFlyerEventEntity = AppsFlyerEventEntity(
        eventName = "af_click_submit_post"
    )
}
