package com.vellenor.ui.tagtalkpost

import api.PostApi
import api.PostTagApi2
import app.nav.ActivityEvent
import app.nav.Route
import app.pelvozo.CommentEvent
import app.pelvozo.PostReportViewModel
import app.remote.ZenreRexRemoteDataSourceImpl
import app.repository2.ZenreRexRepositoryImpl
import app.settings.TimeStoreImpl
import app.share.ShareViewModel
import app.share.SystemShareProvider
import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Tag talk post screen: post 7001 comes from the backend stand-in with its previewed comment, and
 * a tap on that comment opens the post's comment sheet.
 */
class ZenreRexPostViewModelTest : AppTest() {

    @Test
    fun shownPostOpensItsComments() {
        signIn()
        val retrofit = component.retrofit.get()
        val repository = ZenreRexRepositoryImpl(
            ZenreRexRemoteDataSourceImpl(retrofit.create(PostTagApi2::class.java), retrofit.create(PostApi::class.java), component.userEnvironmentSource.get()),
            TimeStoreImpl(component.preferenceStore.get())
        )
        val share = ShareViewModel(
            component.syncRepository.get(), component.commentUseCase.get(), component.episodeUseCase.get(),
            component.searchUseCase.get(), SystemShareProvider(application), component.globalChannel.get()
        )
        val viewModel = ZenreRexPostViewModel(PostReportViewModel(repository), share)

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.ZenreRexPost.Viewer(7001L, false))
        waitFor { viewModel.postLiveData.value != null }
        val post = viewModel.postLiveData.value!!.post
        assertEquals("Sketching the harbor for episode 4.", post.body)
        assertEquals(1, post.comments.size)

        // What CommentLikeClickListener sends for a previewed comment of the row
        viewModel.dataSource.dispatch(CommentEvent.ItemEvent.Comment(post.id, false))
        waitFor { viewModel.commentNavEvents.value != null }
        assertEquals(Route.ZenreRexPost.PostComment.CommentList(7001L), viewModel.commentNavEvents.value!!.screen)
    }
}
