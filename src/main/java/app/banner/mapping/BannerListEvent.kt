/*
 * Wraps the banner list that the view model publishes for the current screen.
 */
package app.banner.mapping

import com.vellenor.data.local.entity.Banner

sealed class BannerListEvent {
    data class EventBanners(val banners: List<Banner>) : BannerListEvent()
}
