package app.comment3

import com.vellenor.testing.AppTest
import app.nav.ActivityEvent
import app.nav.Route
import app.repository2.UserRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import com.vellenor.testing.waitFor
import com.vellenor.testing.settle
import com.vellenor.testing.awaitFirst
import com.vellenor.data.local.entity.User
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

    /**
     * An official creator (mina) likes the comment on top: the comment is fetched once more, and
     * coming back to the reply list later fetches it as the first visit did, no more.
     */
    @Test
    fun officialLikeRefetchesTheCommentOnce() {
        signIn("mina@vellenor.test", "Mina!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        val useCase = CommentViewModel2(component.commentRepository.get(), component.imageLoader.get())
        val viewModel = object : BaseViewModel(useCase) {}
        waitFor { (component.userLocalSource.get().getSignedInSubject().value as? User.SignedUser)?.official == true }

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        fun fetches() = backend.received("GET /comments/1001").size
        val before = fetches()
        val replyList = Route.Episode2.Comments2.ReplyList(101, 1001, -1, false)
        viewModel.dispatchScreen(replyList)
        // The screen event's two readers (the parent shown on top, the alert) each fetch it
        waitFor { useCase.currentContent.hasValue() && fetches() == before + 2 }

        useCase.dispatch(CommentAction.LikeClicked(1001, true))
        waitFor { fetches() == before + 3 && useCase.currentContent.value!!.liked }
        assertEquals(before + 3, fetches())

        // Back from another screen, the screen event comes again
        viewModel.dispatchScreen(replyList)
        waitFor { fetches() >= before + 5 }
        settle()
        assertEquals("the like's refetch is done, and fetches nothing on later visits", before + 5, fetches())
    }
}
