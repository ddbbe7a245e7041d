package app.comment3

import com.vellenor.testing.AppTest
import app.nav.ActivityEvent
import app.nav.Route
import app.repository2.UserRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import com.vellenor.testing.waitFor
import viewmodel.BaseViewModel

/**
 * The reply list's use case, on the application's comment repository against the backend
 * stand-in: opening the reply list of comment 1001 loads that comment as the parent shown on top.
 */
class ReplyListUseCaseTest : AppTest() {

    @Test
    fun replyListLoadsItsParentComment() {
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val useCase = CommentViewModel2(component.commentRepository.get(), userRepository)
        val viewModel = object : BaseViewModel(useCase) {}

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.Episode2.Comments2.ReplyList(101, 1001, -1, false))

        waitFor { useCase.currentContent.hasValue() }
        val parent = useCase.currentContent.value
        assertNotNull(parent)
        assertEquals(1001L, parent!!.id)
        assertEquals("The bottle scene gave me chills.", parent.body)
    }
}
