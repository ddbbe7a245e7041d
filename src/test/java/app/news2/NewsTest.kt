package app.news2

import app.coin2.CoinShopTest
import app.nav.Route
import app.repository.NewsRepositoryImpl as NewsDataSourceImpl
import app.repository2.NewsRepositoryImpl
import app.repository2.UserRepositoryImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.ui.news.NewsViewModel
import datasource.RemoteModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * News (job 46): the view model, built on the real repositories against the backend stand-in,
 * opened on Route.News for the signed-in reader, lists the seed's news filters. (The news list
 * itself waits on the data layer: NewsApi.getNews answers NonTransientError here.)
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class NewsTest {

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

    @Test
    fun listsTheSeedNews() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = app.generatedComponent() as app.di.AppComponent
        val (access, refresh) = CoinShopTest.signIn(backend.baseUrl())
        component.tokenStore.get().saveTokens(access, refresh)

        val remote = component.remoteModule
        val retrofit = component.retrofit.get()
        val newsRepository = NewsRepositoryImpl(
            NewsDataSourceImpl(remote.provideNewsApi(retrofit), remote.provideNewsFilterApi(retrofit)),
            component.userLocalSource.get(),
        )
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val useCase = NewsUseCaseImpl(newsRepository, userRepository)
        val viewModel = NewsViewModel(useCase)

        viewModel.dispatchScreen(Route.News)
        CoinShopTest.waitFor { useCase.filtersState.value.items.isNotEmpty() }
        assertEquals(listOf("All", "Notices", "Activity"), useCase.filtersState.value.items.map { it.name })
    }
}
