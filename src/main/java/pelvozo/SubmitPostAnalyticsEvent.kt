/*
 * Maps the same submit context as ClickSubmitAnalyticsEvent into an event in the ZenreRex category
 * named click_submit_post, using snake_case parameter keys.
 */
package pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object SubmitPostAnalyticsEvent : Function<Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>, AmplitudeEventEntity> {
    override fun apply(postInfo: Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>): AmplitudeEventEntity {
        val (images, template, zenreRex) = postInfo
        // Unlike the click log, img_template is a flag that is false only for TemplateItem.None
        // and true for any Template whatever its id; a TagList route adds its tag and any other
        // route an empty string.
        val params = mapOf(
            "img_upload" to images.isNotEmpty(),
            "img_template" to (template !is TemplateItem.None),
            "taglist_tag_name" to if (zenreRex is Route.HomeTab.ZenreRex.TagList) zenreRex.tag else ""
        )
        return AmplitudeEventEntity(
            eventCategory = AmplitudeEventEntity.EventCategory.ZenreRex,
            eventName = "click_submit_post",
            params = params
        )
    }
}
