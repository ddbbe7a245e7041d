package app.pelvozo

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.waitFor
import api.PostApi
import api.PostTagApi2
import app.remote.ZenreRexRemoteDataSourceImpl
import app.repository2.ZenreRexRepositoryImpl
import app.settings.TimeStoreImpl
import com.vellenor.data.remote.model.ResponseResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Post detail: the post of the viewer screen comes from the backend stand-in through the
 * real repository, a like by a signed-in reader is counted there and shown, and the reader's own
 * post is deleted there when the more sheet's delete is confirmed.
 */
class PostReportViewModelTest : AppTest() {

    @Test
    fun likeOfTheShownPostIsCounted() {
        val retrofit = component.retrofit.get()
        val environment = component.userEnvironmentSource.get()

        // The reader signs in; the client sends the saved token from then on
        signIn()

        val repository = ZenreRexRepositoryImpl(
            ZenreRexRemoteDataSourceImpl(retrofit.create(PostTagApi2::class.java), retrofit.create(PostApi::class.java), environment),
            TimeStoreImpl(component.preferenceStore.get())
        )
        val viewModel = PostReportViewModel(component.imageLoader.get(), repository)
        viewModel.initUseCase()

        viewModel.screenEvents.accept(app.nav.Route.ZenreRexPost.Viewer(7001L, false))
        waitFor { viewModel.dialogState.value != null }
        val shown = viewModel.dialogState.value!!.post
        assertEquals(7001L, shown.id)
        assertEquals(false, shown.liked)
        assertEquals(1, shown.likesCount)

        viewModel.dispatch(CommentEvent.ItemEvent.Like(7001L, false))
        waitFor { viewModel.dialogState.value!!.post.liked }
        assertTrue(viewModel.dialogState.value!!.post.liked)
        assertEquals(2, viewModel.dialogState.value!!.post.likesCount)

        // The backend counts the like too
        val again = repository.fetchZenreRexPost(7001L).awaitFirst() as ResponseResult.Success
        assertEquals(2, again.data.likesCount)
        assertTrue(again.data.liked)

        // The reader's own post, opened and deleted through the confirm of the more sheet
        val written = repository.createZenreRexPost("A lamp on the pier", listOf("lighthouse"), -1L, emptyList(), emptyList())
            .awaitFirst() as ResponseResult.Success
        val ownId = written.data.id
        viewModel.screenEvents.accept(app.nav.Route.ZenreRexPost.Viewer(ownId, false))
        waitFor { viewModel.dialogState.value!!.post.id == ownId }
        assertTrue(viewModel.dialogState.value!!.post.mine)
        viewModel.dispatch(CommentEvent.ItemEvent.More(ownId, true, "reader", "Reader")) // its more button
        viewModel.resultRelay.accept(app.nav.NavigationEvent.Close)
        waitFor { viewModel.deleteRelay.value != null }
        assertEquals(ownId, viewModel.deleteRelay.value)
        assertTrue(repository.fetchZenreRexPost(ownId).awaitFirst() !is ResponseResult.Success)
    }
}
