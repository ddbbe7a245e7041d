package app.news2

import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import app.nav.Route
import app.repository.NewsRepositoryImpl as NewsDataSourceImpl
import app.repository2.NewsRepositoryImpl
import app.repository2.UserRepositoryImpl
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.ui.news.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * News (job 46): the view model, built on the real repositories against the backend stand-in,
 * opened on Route.News for the signed-in reader, lists the seed's news filters; the repository
 * gives the reader's news, newest first.
 */
class NewsTest : AppTest() {

    @Test
    fun listsTheSeedNews() {
        signIn()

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
        waitFor { useCase.filtersState.value.items.isNotEmpty() }
        assertEquals(listOf("All", "Notices", "Activity"), useCase.filtersState.value.items.map { it.name })
        assertEquals(listOf(42L, 41L), (newsRepository.getNews() as ResponseResult.Success).data.map { it.id })
    }
}
