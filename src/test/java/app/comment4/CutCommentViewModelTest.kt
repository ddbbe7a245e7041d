package app.comment4

import android.os.Looper
import api.CommentApi
import api.CommentCountApi
import app.nav.ActivityEvent
import app.nav.Route
import app.remote.CommentRemoteDataSourceImpl
import app.repository2.CommentRepositoryImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import datasource.RemoteModule
import network2.ConnectivityNetworkMonitor
import okhttp3.Dispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.BaseViewModel
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * Job 14, episode viewer: the cut comments of episode 101 come from the backend stand-in through
 * the real repository when the reader reaches a cut; the next cut is loaded along with it, and a
 * like changes the kept comment.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class CutCommentViewModelTest {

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
    fun reachedCutShowsItsComments() {
        val application = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = application.generatedComponent() as app.di.AppComponent
        // The calls run on the thread that makes them (the main looper here), so the LiveData is
        // written on the main thread as the app's would be.
        val client = component.okHttpClient.get().newBuilder().dispatcher(Dispatcher(DirectExecutor)).build()
        val retrofit = component.retrofit.get().newBuilder().client(client).build()
        val commentRepository = CommentRepositoryImpl(
            CommentRemoteDataSourceImpl(retrofit.create(CommentCountApi::class.java), retrofit.create(CommentApi::class.java)),
            component.commentLocalSource.get(),
            component.preferenceStore.get()
        )
        val useCase = CutCommentViewModel(commentRepository, ConnectivityNetworkMonitor(application))
        val viewModel = object : BaseViewModel(useCase) {}

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.Episode2.Viewer(101L))
        idleUntil { useCase.commentTotalElementsState.value != null }
        assertEquals(1, useCase.commentTotalElementsState.value!!.count)

        useCase.dispatch(CommentAction.UpdateCutPosition(1))
        idleUntil { useCase.commentsByPage.containsKey(1) && useCase.commentsByPage.containsKey(2) }
        val cut = useCase.commentsByPage[1]!!
        assertEquals(listOf("Look at that sky."), cut.map { it.content.body })
        assertEquals(1, cut[0].cutPosition)
        // The next cut came along, empty
        assertTrue(useCase.commentsByPage[2]!!.isEmpty())

        // A like is kept in the store and shown for the cut
        useCase.dispatch(CommentAction.LikeComment(cut[0].content.id, 1, 0f, true))
        idleUntil { useCase.groupCommentsState.value?.items?.firstOrNull()?.content?.liked == true }
        assertEquals(1, useCase.groupCommentsState.value!!.cutPosition)
        assertTrue(useCase.commentsByPage[1]!![0].content.liked)
    }
}
