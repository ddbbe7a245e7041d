/*
 * Turns the submit-click context (attached images, chosen template, home-tab route) into a
 * LogEntity click record for the post screen and post group, with the details packed into a
 * parameter map.
 */
package pelvozo

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object ClickSubmitAnalyticsEvent : Function<Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>, LogEntity> {
    override fun apply(postInfo: Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>): LogEntity {
        val (images, template, zenreRex) = postInfo
        // imgUpload is true once at least one image is attached, imgTemplate sends the raw
        // template id (so an untouched None() sends -1), and only a TagList route fills the tag
        // name, with an empty string otherwise.
        val params = mapOf(
            "imgUpload" to images.isNotEmpty(),
            "imgTemplate" to template.id,
            "taglistTagName" to if (zenreRex is Route.HomeTab.ZenreRex.TagList) zenreRex.tag else ""
        )
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "post",
            group = "post",
            event = "clickSubmitPost",
            params = params
        )
    }
}
