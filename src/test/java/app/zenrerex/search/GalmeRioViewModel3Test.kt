package app.zenrerex.search

import android.os.Looper
import api.GalmeRioApi
import api.PostTagApi
import app.repository2.PostTagRepositoryImpl
import app.settings.IntegratedSearchHistoryDataSourceImpl
import app.settings.PostTagSearchHistoryDataSourceImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import datasource.RemoteModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.Dispatcher
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * Job 24, talk search: a keyword typed in the search box reaches the backend stand-in through
 * the real repositories; the tags it finds land in the view model's result state and in the rows
 * of the integrated search screen's view model.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class GalmeRioViewModel3Test {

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

    /** Runs each task at once on the calling thread. */
    private object DirectExecutor : AbstractExecutorService() {
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    @Test
    fun keywordSearchListsMatchingTags() {
        val application = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = application.generatedComponent() as app.di.AppComponent
        // The calls run on the thread that makes them (the main looper here), so the view model's
        // LiveData is written on the main thread as the app's would be.
        val client = component.okHttpClient.get().newBuilder().dispatcher(Dispatcher(DirectExecutor)).build()
        val retrofit = component.retrofit.get().newBuilder().client(client).build()
        val database = component.roomDatabase.get()
        val repository = PostTagRepositoryImpl(
            app.repository.PostTagRepositoryImpl(retrofit.create(PostTagApi::class.java), retrofit.create(GalmeRioApi::class.java)),
            PostTagSearchHistoryDataSourceImpl(database),
            IntegratedSearchHistoryDataSourceImpl(database)
        )
        val viewModel = GalmeRioViewModel3(repository)
        // The screen's view model starts the use case and builds its rows from the result state
        val screenViewModel = ZenreRexIntegratedSearchViewModel(viewModel)
        val rows = mutableListOf<List<SearchListItem>>()
        screenViewModel.searchResults.observeForever { rows.add(it) }
        screenViewModel.selectedScope.observeForever { }

        viewModel.dispatch(SearchQuery.SearchByKeyword("light", SearchTarget.ALL))

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.searchInfoState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val result = viewModel.searchInfoState.value
        assertNotNull(result)
        assertEquals(listOf("lighthouse"), result!!.item.postTags!!.map { it.name })
        assertEquals(SearchTarget.ALL, viewModel.emptyState.value!!.type)
        assertEquals(SearchTarget.ALL, screenViewModel.selectedScope.value)
        // Tags found, no user: the tag section, a divider, and the user section's empty row
        assertEquals(
            listOf(
                SearchListItem.HeaderItem(SearchTarget.POST_TAG, true),
                SearchListItem.PostTagItem(result.item.postTags!!.single()),
                SearchListItem.DividerItem,
                SearchListItem.HeaderItem(SearchTarget.USER, false),
                SearchListItem.SingleEmptyItem(SearchTarget.USER)
            ),
            rows.last()
        )
    }
}
