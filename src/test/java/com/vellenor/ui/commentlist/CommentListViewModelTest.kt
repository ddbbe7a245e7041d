package com.vellenor.ui.commentlist

import android.os.Looper
import api.AccountApi
import api.CommentApi
import api.CommentCountApi
import app.comment.viewmodel.CommentItem
import app.comment.viewmodel.CommentViewModel2
import app.comment.viewmodel.UiEvent
import app.nav.ActivityEvent
import app.nav.Route
import app.remote.CommentRemoteDataSourceImpl
import app.repository2.CommentRepositoryImpl
import app.repository2.UserRepositoryImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SignInEmailRequest
import datasource.RemoteModule
import okhttp3.Dispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * Job 15, comments: the comment list of episode 101 comes from the backend stand-in through the
 * real repository, and a comment the signed-in reader writes there shows on top of the list.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class CommentListViewModelTest {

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

    private fun bodies(viewModel: CommentListViewModel): List<String> =
        viewModel.commentsState.value?.items.orEmpty().filterIsInstance<CommentItem.ContentItem>().map { it.content.body }

    @Test
    fun writtenCommentShowsInTheList() {
        val application = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = application.generatedComponent() as app.di.AppComponent
        // The calls run on the thread that makes them (the main looper here), so the view model's
        // LiveData is written on the main thread as the app's would be.
        val client = component.okHttpClient.get().newBuilder().dispatcher(Dispatcher(DirectExecutor)).build()
        val retrofit = component.retrofit.get().newBuilder().client(client).build()

        // The reader signs in; the client sends the saved token from then on
        val tokens = retrofit.create(AccountApi::class.java)
            .signInWithEmail(SignInEmailRequest("reader@vellenor.test", "Reader!2468", component.userEnvironmentSource.get().getUserEnvironment()))
            .blockingGet() as ResponseResult.Success
        component.tokenStore.get().saveTokens(tokens.data.accessToken, tokens.data.refreshToken)

        val commentRepository = CommentRepositoryImpl(
            CommentRemoteDataSourceImpl(retrofit.create(CommentCountApi::class.java), retrofit.create(CommentApi::class.java)),
            component.commentLocalSource.get(),
            component.preferenceStore.get()
        )
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val useCase = CommentViewModel2(commentRepository, userRepository, component.resourceProvider.get())
        val viewModel = CommentListViewModel(useCase)

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.Episode2.Comments2.CommentList(101L, false))
        idleUntil { bodies(viewModel).isNotEmpty() }
        val before = bodies(viewModel)
        assertEquals(true, before.contains("Beautiful colours."))

        viewModel.deps.accept(UiEvent.TextChanged("The lighthouse at dawn!"))
        viewModel.deps.accept(UiEvent.Register.Click)
        idleUntil { bodies(viewModel).size > before.size }

        // The newest comes first, the earlier ones follow
        assertEquals(listOf("The lighthouse at dawn!") + before, bodies(viewModel).take(before.size + 1))
        assertEquals(CommentFilterNewest, viewModel.commentFilterState.value?.commentFilter)
    }

    private val CommentFilterNewest = com.vellenor.data.local.entity.CommentFilter.NEWEST
}
