package com.vellenor.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.event.HomeItem
import app.nav.ActivityEvent
import app.nav.Route
import app.settings.EpisodeLocalSourceImpl
import app.settings.HomeDataSourceImpl
import app.settings.LatestInfoLocalDataSourceImpl
import app.settings.RalviVelTotalCountDataSourceImpl
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import io.reactivex.rxjava3.disposables.CompositeDisposable
import mainscreen.MainScreenUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.repository.MainRepositoryImpl as MainDataSourceImpl
import app.repository.NewsRepositoryImpl as NewsDataSourceImpl
import app.repository.RalviVelRepositoryImpl as RalviVelDataSourceImpl

/**
 * Job 6 (home main tab): the home view model, built on the real repositories against the backend
 * stand-in, turns the home feed of /front/home into the home items the main tab lists.
 */
class MainViewModelTest : AppTest() {

    /** The combined home state only computes while observed. */
    private fun <T> LiveData<T>.awaitObserved(done: (T) -> Boolean): T? {
        val observer = Observer<T> { }
        observeForever(observer)
        try {
            return await(done)
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun mainTabListsTheHomeFeedOfTheBackend() {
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
        val items = (viewModel.homeState as LiveData<Any?>).awaitObserved { (it as? List<*>)?.isNotEmpty() == true } as? List<*>
        assertNotNull("home items", items)
        val mainTheme = items!!.filterIsInstance<HomeItem.MainThemeItem>().singleOrNull()
        assertNotNull("the main theme of the feed", mainTheme)
        assertEquals("Today's picks", mainTheme!!.mainTheme.name)
        assertTrue("titles of the main theme", mainTheme.mainTheme.titles.isNotEmpty())
        // The company information footer closes the list.
        assertTrue(items.last() is HomeItem.FooterItem)
    }
}
