package app.banner.mapping

import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import api.EpisodeApi
import api.MainApi
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.Route
import app.settings.EpisodeLocalSourceImpl
import app.settings.LatestInfoLocalDataSourceImpl
import com.vellenor.data.local.entity.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import viewmodel.BaseViewModel

/**
 * The banner view model, built on the real info and episode repositories
 * against the backend stand-in, loads the my-page banners when the my-page route arrives and
 * turns a click on an interview banner into the interview navigation.
 */
class BannerViewModelTest : AppTest() {

    @Test
    fun myPageShowsItsBannersAndAnInterviewBannerOpensTheInterview() {
        val retrofit = component.retrofit.get()
        val database = component.roomDatabase.get()
        val infoRepository = app.repository2.InfoRepositoryImpl(
            app.repository.InfoRepositoryImpl(retrofit.create(MainApi::class.java)),
            LatestInfoLocalDataSourceImpl(database)
        )
        val episodeRepository = app.repository2.EpisodeRepositoryImpl(
            app.repository.EpisodeRepositoryImpl(retrofit.create(EpisodeApi::class.java)),
            EpisodeLocalSourceImpl(database)
        )
        val bannerViewModel = BannerViewModel(infoRepository, episodeRepository, component.resourceProvider.get())
        // The screen's view model holds the banner view model as one of its use cases.
        val screenViewModel = object : BaseViewModel(bannerViewModel) {}

        screenViewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        screenViewModel.dispatchScreen(Route.HomeTab.MyPage)

        // Room answers first with the empty table, then with what the fetch from the stand-in saved.
        val banners = bannerViewModel.eventBanners.await { it.banners.isNotEmpty() }
        assertNotNull("my-page banners", banners)
        assertEquals(listOf(4L), banners!!.banners.map { it.id })
        val payload = banners.banners[0].payload as Banner.BannerPayload.Content
        assertEquals(Banner.BannerPayload.Content.ContentType.INTERVIEW, payload.contentType)

        bannerViewModel.dispatch(BannerEvent.EventBannerClicked(banners.banners[0]))
        assertEquals(NavCommand.NavigateToInterview(Route.Interview2(1)), bannerViewModel.contentListEvents.await())
    }
}
