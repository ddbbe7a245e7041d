package com.vellenor.ui.tagtalkpost

import api.PostApi
import api.PostTagApi2
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.cysabex.ZenreRexPostViewHolder
import app.databinding.ZenreRexPostBinding4
import app.feed.model.FeedItem
import app.nav.ActivityEvent
import com.vellenor.R
import app.nav.Route
import app.pelvozo.PostReportViewModel
import app.remote.ZenreRexRemoteDataSourceImpl
import app.repository2.ZenreRexRepositoryImpl
import app.settings.TimeStoreImpl
import app.share.ShareViewModel
import sharing.SystemShareProvider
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
        val viewModel = ZenreRexPostViewModel(PostReportViewModel(component.imageLoader.get(), repository), share)

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.ZenreRexPost.Viewer(7001L, false))
        waitFor { viewModel.postLiveData.value != null }
        val post = viewModel.postLiveData.value!!.post
        assertEquals("Sketching the harbor for episode 4.", post.body)
        assertEquals(1, post.comments.size)

        // The post row as the screen's list shows it; a tap on its previewed comment
        val binding = DataBindingUtil.inflate<ZenreRexPostBinding4>(
            LayoutInflater.from(ContextThemeWrapper(application, R.style.Theme_Vellenor)), R.layout.item_zenrerex_post_detail, null, false
        )
        ZenreRexPostViewHolder(binding, viewModel).bind(FeedItem.PostEntry(post, false))
        // The comment previews rebind on the next frame; the test runs that pass now
        binding.executePendingBindings()
        assertEquals(post.comments[0].body, binding.firstTagItem.contentView.text.toString())
        binding.firstTagItem.root.performClick()
        waitFor { viewModel.commentNavEvents.value != null }
        assertEquals(Route.ZenreRexPost.PostComment.CommentList(7001L), viewModel.commentNavEvents.value!!.screen)
    }
}
