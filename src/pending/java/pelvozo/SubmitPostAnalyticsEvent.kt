package pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.nav.Route
import iu.i_2

/**
 * Only whether the image list is empty is logged, never its contents.
 */
internal object SubmitPostAnalyticsEvent : i_2<Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>, AmplitudeEventEntity> {
    override fun apply(postInfo: Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>): AmplitudeEventEntity {
        val (images, template, zenreRex) = postInfo
        // img_template is false only for None; taglist_tag_name stays empty unless the tab is a
        // TagList.
        val params = mapOf(
            "img_upload" to images.isNotEmpty(),
            "img_template" to (template !is TemplateItem.None),
            "taglist_tag_name" to if (zenreRex is Route.HomeTab.ZenreRex.TagList) zenreRex.tag else ""
        )
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            name = "click_submit_post",
            params = params
        )
    }
}
