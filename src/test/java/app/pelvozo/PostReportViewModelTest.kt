package app.pelvozo

import android.os.Looper
import api.AccountApi
import api.PostApi
import api.PostTagApi2
import app.remote.ZenreRexRemoteDataSourceImpl
import app.repository2.ZenreRexRepositoryImpl
import app.settings.TimeStoreImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SignInEmailRequest
import datasource.RemoteModule
import okhttp3.Dispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * Job 21, post detail: the post of the viewer screen comes from the backend stand-in through the
 * real repository, a like by a signed-in reader is counted there and shown, and the reader's own
 * post is deleted there when the more sheet's delete is confirmed.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class PostReportViewModelTest {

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

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun likeOfTheShownPostIsCounted() {
        val application = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = application.generatedComponent() as app.di.AppComponent
        // The calls run on the thread that makes them (the main looper here), so the view model's
        // LiveData is written on the main thread as the app's would be.
        val client = component.okHttpClient.get().newBuilder().dispatcher(Dispatcher(DirectExecutor)).build()
        val retrofit = component.retrofit.get().newBuilder().client(client).build()
        val environment = component.userEnvironmentSource.get()

        // The reader signs in; the client sends the saved token from then on
        val tokens = retrofit.create(AccountApi::class.java)
            .signInWithEmail(SignInEmailRequest("reader@vellenor.test", "Reader!2468", environment.getUserEnvironment()))
            .blockingGet() as ResponseResult.Success
        component.tokenStore.get().saveTokens(tokens.data.accessToken, tokens.data.refreshToken)

        val repository = ZenreRexRepositoryImpl(
            ZenreRexRemoteDataSourceImpl(retrofit.create(PostTagApi2::class.java), retrofit.create(PostApi::class.java), environment),
            TimeStoreImpl(component.preferenceStore.get())
        )
        val viewModel = PostReportViewModel(repository)
        viewModel.initUseCase()

        viewModel.screenEvents.accept(app.nav.Route.ZenreRexPost.Viewer(7001L, false))
        idleUntil { viewModel.dialogState.value != null }
        val shown = viewModel.dialogState.value!!.post
        assertEquals(7001L, shown.id)
        assertEquals(false, shown.liked)
        assertEquals(1, shown.likesCount)

        viewModel.dispatch(CommentEvent.ItemEvent.Like(7001L, false))
        idleUntil { viewModel.dialogState.value!!.post.liked }
        assertTrue(viewModel.dialogState.value!!.post.liked)
        assertEquals(2, viewModel.dialogState.value!!.post.likesCount)

        // The backend counts the like too
        val again = repository.fetchZenreRexPost(7001L).blockingFirst() as ResponseResult.Success
        assertEquals(2, again.data.likesCount)
        assertTrue(again.data.liked)

        // The reader's own post, opened and deleted through the confirm of the more sheet
        val written = repository.createZenreRexPost("A lamp on the pier", listOf("lighthouse"), -1L, emptyList(), emptyList())
            .blockingFirst() as ResponseResult.Success
        val ownId = written.data.id
        viewModel.screenEvents.accept(app.nav.Route.ZenreRexPost.Viewer(ownId, false))
        idleUntil { viewModel.dialogState.value!!.post.id == ownId }
        assertTrue(viewModel.dialogState.value!!.post.mine)
        viewModel.resultRelay.accept(app.nav.NavigationEvent.Close)
        idleUntil { viewModel.deleteRelay.value != null }
        assertEquals(ownId, viewModel.deleteRelay.value)
        assertTrue(repository.fetchZenreRexPost(ownId).blockingFirst() !is ResponseResult.Success)
    }
}
