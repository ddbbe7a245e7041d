package app.comment3

import app.di.AppComponent
import app.nav.ActivityEvent
import app.nav.Route
import app.repository2.UserRepositoryImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import datasource.RemoteModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import viewmodel.BaseViewModel

/**
 * Job 16: the reply list's use case, on the application's comment repository against the backend
 * stand-in: opening the reply list of comment 1001 loads that comment as the parent shown on top.
 * The answer comes back on OkHttp's thread (the Retrofit Rx adapter is asynchronous), so the test
 * reads the use case's comment relay, which any thread may set.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class ReplyListUseCaseTest {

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
    fun replyListLoadsItsParentComment() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = app.generatedComponent() as AppComponent
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val useCase = CommentViewModel2(component.commentRepository.get(), userRepository)
        val viewModel = object : BaseViewModel(useCase) {}

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.Episode2.Comments2.ReplyList(101, 1001, -1, false))

        val deadline = System.currentTimeMillis() + 10_000
        while (!useCase.currentContent.hasValue() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val parent = useCase.currentContent.value
        assertNotNull(parent)
        assertEquals(1001L, parent!!.id)
        assertEquals("The bottle scene gave me chills.", parent.body)
    }
}
