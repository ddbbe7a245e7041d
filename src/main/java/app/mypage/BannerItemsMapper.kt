/*
 * Turns a banner-list event into banner items, giving every banner the same width ratio of 5.71;
 * other events fail the cast.
 */
package app.mypage

import com.vellenor.data.local.entity.Banner
import app.banner.BannerItem
import app.banner.mapping.BannerListEvent

internal object BannerItemsMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): List<BannerItem> = ((p1 as BannerListEvent.EventBanners).banners as Iterable<Banner>).map { banner -> BannerItem(banner = banner, widthRatio = 5.71f) }
}
