/*
 * Actions for the banner view model: a reload trigger, a banner view, and a click whose empty
 * parentScreen defers to the route name.
 */
package app.banner.mapping

import com.vellenor.data.local.entity.Banner

sealed class BannerEvent {
    object BannerEventPlaceholder : BannerEvent()
    data class BannerViewed(val banner: Banner, val parentScreen: String) : BannerEvent()
    data class EventBannerClicked(
        val banner: Banner,
        val parentScreen: String = "",
    ) : BannerEvent()
}
