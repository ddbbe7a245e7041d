package app.banner.mapping

import com.vellenor.data.local.entity.Banner
import io.reactivex.rxjava3.functions.Predicate

/** Keeps the content payloads that open an episode. */
object ContentFilter : Predicate<Banner.BannerPayload.Content> {
    override fun test(t: Banner.BannerPayload.Content): Boolean =
        t.contentType == Banner.BannerPayload.Content.ContentType.EPISODE
}

/** Keeps the content payloads that open an interview. */
object ContentListFilter : Predicate<Banner.BannerPayload.Content> {
    override fun test(t: Banner.BannerPayload.Content): Boolean =
        t.contentType == Banner.BannerPayload.Content.ContentType.INTERVIEW
}

/** Keeps the content payloads that open a title. */
object TitleFilter : Predicate<Banner.BannerPayload.Content> {
    override fun test(t: Banner.BannerPayload.Content): Boolean =
        t.contentType == Banner.BannerPayload.Content.ContentType.TITLE
}
