package app.banner.mapping

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import android.os.Looper
import androidx.lifecycle.LiveData
import api.EpisodeApi
import api.MainApi
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.Route
import app.settings.EpisodeLocalSourceImpl
import app.settings.LatestInfoLocalDataSourceImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.data.local.entity.Banner
import datasource.RemoteModule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.BaseViewModel
import java.util.concurrent.Executors

/**
 * Job 13 (banners): the banner view model, built on the real info and episode repositories
 * against the backend stand-in, loads the my-page banners when the my-page route arrives and
 * turns a click on an interview banner into the interview navigation.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class BannerViewModelTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty(RemoteModule.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    private val io = Executors.newCachedThreadPool()

    @Before
    fun anyThreadIsMain() {
        // The repositories answer on OkHttp's and Room's threads; LiveData accepts them here.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun reset() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        io.shutdown()
    }

    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T? {
        val end = System.currentTimeMillis() + 10_000
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun myPageShowsItsBannersAndAnInterviewBannerOpensTheInterview() {
        val application = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = application.generatedComponent() as app.di.AppComponent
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
