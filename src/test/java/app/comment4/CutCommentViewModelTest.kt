package app.comment4

import api.CommentApi
import api.CommentCountApi
import app.nav.ActivityEvent
import app.nav.Route
import app.remote.CommentRemoteDataSourceImpl
import app.repository2.CommentRepositoryImpl
import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import network2.ConnectivityNetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import viewmodel.BaseViewModel

/**
 * Episode viewer: the cut comments of episode 101 come from the backend stand-in through
 * the real repository when the reader reaches a cut; the next cut is loaded along with it, and a
 * like changes the kept comment.
 */
class CutCommentViewModelTest : AppTest() {

    @Test
    fun reachedCutShowsItsComments() {
        val retrofit = component.retrofit.get()
        val commentRepository = CommentRepositoryImpl(
            CommentRemoteDataSourceImpl(retrofit.create(CommentCountApi::class.java), retrofit.create(CommentApi::class.java)),
            component.commentLocalSource.get(),
            component.preferenceStore.get()
        )
        val useCase = CutCommentViewModel(commentRepository, ConnectivityNetworkMonitor(application), component.imageLoader.get(), component.localStorage.get())
        val viewModel = object : BaseViewModel(useCase) {}

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.Episode2.Viewer(101L))
        waitFor { useCase.commentTotalElementsState.value != null }
        assertEquals(1, useCase.commentTotalElementsState.value!!.count)

        useCase.dispatch(CommentAction.UpdateCutPosition(0))
        waitFor { useCase.commentsByPage.containsKey(0) && useCase.commentsByPage.containsKey(1) }
        val cut = useCase.commentsByPage[0]!!
        assertEquals(listOf("Look at that sky."), cut.map { it.content.body })
        assertEquals(0, cut[0].cutPosition)
        // The next cut came along, empty
        assertTrue(useCase.commentsByPage[1]!!.isEmpty())

        // A like is kept in the store and shown for the cut
        useCase.dispatch(CommentAction.LikeComment(cut[0].content.id, 0, 0f, true))
        waitFor { useCase.groupCommentsState.value?.items?.firstOrNull()?.content?.liked == true }
        assertEquals(0, useCase.groupCommentsState.value!!.cutPosition)
        assertTrue(useCase.commentsByPage[0]!![0].content.liked)
    }
}
