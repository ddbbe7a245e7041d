package com.vellenor.ui.main

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.event.HomeItem
import app.nav.ActivityEvent
import app.nav.Route
import app.settings.EpisodeLocalSourceImpl
import app.settings.HomeDataSourceImpl
import app.settings.LatestInfoLocalDataSourceImpl
import app.settings.RalviVelTotalCountDataSourceImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import datasource.RemoteModule
import io.reactivex.rxjava3.disposables.CompositeDisposable
import mainscreen.MainScreenUseCase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import app.repository.MainRepositoryImpl as MainDataSourceImpl
import app.repository.NewsRepositoryImpl as NewsDataSourceImpl
import app.repository.RalviVelRepositoryImpl as RalviVelDataSourceImpl

/**
 * Job 6 (home main tab): the home view model, built on the real repositories against the backend
 * stand-in, turns the home feed of /front/home into the home items the main tab lists.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class MainViewModelTest {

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
        // The combined home state only computes while observed.
        val observer = Observer<T> { }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        removeObserver(observer)
        return value
    }

    @Test
    fun mainTabListsTheHomeFeedOfTheBackend() {
        val application = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = application.generatedComponent() as app.di.AppComponent
        val remote = component.remoteModule
        val retrofit = component.retrofit.get()
        val database = component.roomDatabase.get()
        val homeUseCase = MainScreenUseCase(
            app.repository2.EpisodeRepositoryImpl(
                app.repository.EpisodeRepositoryImpl(remote.provideEpisodeApi(retrofit)),
                EpisodeLocalSourceImpl(database)
            ),
            component.agreementRepository.get(),
            app.repository2.RalviVelRepositoryImpl(
                RalviVelDataSourceImpl(remote.provideRalviVelCountApi(retrofit), remote.provideRalviVelApi(retrofit)),
                RalviVelTotalCountDataSourceImpl(database)
            ),
            app.repository2.UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get()),
            app.repository2.InfoRepositoryImpl(
                app.repository.InfoRepositoryImpl(remote.provideMainApi(retrofit)),
                LatestInfoLocalDataSourceImpl(database)
            ),
            app.repository2.NewsRepositoryImpl(
                NewsDataSourceImpl(remote.provideNewsApi(retrofit), remote.provideNewsFilterApi(retrofit)),
                component.userLocalSource.get(),
            ),
            app.repository2.MainRepositoryImpl(
                MainDataSourceImpl(remote.provideHomeApi(retrofit)),
                HomeDataSourceImpl(database),
                CompositeDisposable()
            ),
            app.repository2.RemoteConfigFlagReader(),
            app.repository2.VideoAutoplayRepositoryImpl(component.preferenceStore.get()),
            component.resourceProvider.get(),
            network2.ConnectivityNetworkMonitor(application),
        )
        val viewModel = MainViewModel(
            homeUseCase,
            app.banner.mapping.BannerViewModel(
                homeUseCase.infoRepository,
                app.repository2.EpisodeRepositoryImpl(
                    app.repository.EpisodeRepositoryImpl(remote.provideEpisodeApi(retrofit)),
                    EpisodeLocalSourceImpl(database)
                ),
                component.resourceProvider.get()
            ),
            app.reader.ReaderViewModel(
                app.repository2.UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get()),
                app.repository2.EpisodeRepositoryImpl(
                    app.repository.EpisodeRepositoryImpl(remote.provideEpisodeApi(retrofit)),
                    EpisodeLocalSourceImpl(database)
                )
            ),
            app.title.viewmodel.TitleViewModel2(component.agreementRepository.get(), homeUseCase.networkConnectDetector),
        )

        // As the main tab does: the screen arrives, the view is created, the feed is requested.
        viewModel.dispatchScreen(Route.HomeTab.MainTab)
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        @Suppress("UNCHECKED_CAST")
        val items = (viewModel.homeState as LiveData<Any?>).await { (it as? List<*>)?.isNotEmpty() == true } as? List<*>
        assertNotNull("home items", items)
        val mainTheme = items!!.filterIsInstance<HomeItem.MainThemeItem>().singleOrNull()
        assertNotNull("the main theme of the feed", mainTheme)
        assertEquals("Today's picks", mainTheme!!.mainTheme.name)
        assertTrue("titles of the main theme", mainTheme.mainTheme.titles.isNotEmpty())
        // The company information footer closes the list.
        assertTrue(items.last() is HomeItem.FooterItem)
    }
}
