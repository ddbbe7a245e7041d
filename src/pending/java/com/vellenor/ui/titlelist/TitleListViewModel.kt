package com.vellenor.ui.titlelist

import androidx.lifecycle.map
import banner.BannerAction
import app.banner.mapping.BannerBaseViewModel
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

    val bannerEvents = titleRepository.bannerEvents
    val bannerSelectEvents = titleRepository.bannerSelectEvents
    /**
     * Only the banner list of each banner state is passed on.
     */
    val titleListData = eventLogger.bannerState.map { it.banners }
    val openTitleEvents = eventLogger.titleNavigation
    val openEpisodeEvents = eventLogger.episodeNavigation
    val openInterviewEvents = eventLogger.interviewNavigation
    val openWebEvents = eventLogger.webNavigation
    val uriEvents = eventLogger.uriNavigation

    /**
     * Clicks and selections both go to eventLogger with an empty linkBanner.
     */
    override fun onBannerClick(banner: Banner) {
        eventLogger.dispatch(BannerAction.Click(
            banner = banner,
            linkBanner = "",
        ))
    }
    override fun onBannerSelect(banner: Banner) {
        eventLogger.dispatch(BannerAction.Select(
            banner = banner,
            linkBanner = "",
        ))
    }
}
