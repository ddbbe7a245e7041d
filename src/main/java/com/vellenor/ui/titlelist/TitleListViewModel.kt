package com.vellenor.ui.titlelist

import androidx.lifecycle.map
import app.banner.mapping.BannerBaseViewModel
import app.banner.mapping.BannerEvent
import app.banner.mapping.BannerViewModel
import app.banner.BannerListener
import com.vellenor.data.local.entity.Banner
import app.home2.HomeViewModel2
import app.home2.PageViewModel
import viewmodel.ProgressViewModel

/**
 * Banner pager events come from titleRepository. Banner data and all navigation come from
 * eventLogger.
 */
class TitleListViewModel(
    titleRepository: HomeViewModel2,
    eventLogger: BannerViewModel
) : ProgressViewModel(titleRepository, eventLogger), BannerListener {

    val titleRepository: PageViewModel = titleRepository
    val eventLogger: BannerBaseViewModel = eventLogger

    val bannerEvents = titleRepository.tabStateSubject
    val bannerSelectEvents = titleRepository.tabListenerSubject
    /**
     * Only the banner list of each banner state is passed on.
     */
    val titleListData = eventLogger.eventBanners.map { it.banners }
    val openTitleEvents = eventLogger.titleEvents
    val openEpisodeEvents = eventLogger.contentEvents
    val openInterviewEvents = eventLogger.contentListEvents
    val openWebEvents = eventLogger.webViewEvents
    val uriEvents = eventLogger.webBrowserEvents

    /**
     * Clicks and selections both go to eventLogger with an empty linkBanner.
     */
    override fun onBannerClick(banner: Banner) {
        eventLogger.dispatch(BannerEvent.EventBannerClicked(
            banner = banner,
            parentScreen = "",
        ))
    }
    override fun onBannerSelect(banner: Banner) {
        eventLogger.dispatch(BannerEvent.BannerViewed(
            banner = banner,
            parentScreen = "",
        ))
    }
}
