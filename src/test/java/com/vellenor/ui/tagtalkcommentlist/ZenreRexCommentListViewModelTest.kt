package com.vellenor.ui.tagtalkcommentlist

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
import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Tag talk post comments: the comment list of post 7001 comes from the backend stand-in, a comment
 * the signed-in reader writes there reaches the backend and shows on top, the written event asks
 * the post for an update, and a tapped commenter leads to their user list.
 */
class ZenreRexCommentListViewModelTest : AppTest() {

    private fun bodies(viewModel: ZenreRexCommentListViewModel): List<String> =
        viewModel.commentsState.value?.items.orEmpty().filterIsInstance<CommentItem.ContentItem>().map { it.content.body }

    @Test
    fun writtenCommentShowsOnThePost() {
        signIn()
        val retrofit = component.retrofit.get()
        val commentRepository = CommentRepositoryImpl(
            CommentRemoteDataSourceImpl(retrofit.create(CommentCountApi::class.java), retrofit.create(CommentApi::class.java)),
            component.commentLocalSource.get(),
            component.preferenceStore.get()
        )
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val viewModel = ZenreRexCommentListViewModel(CommentViewModel2(commentRepository, userRepository, component.resourceProvider.get()))
        val updates = mutableListOf<Unit>()
        viewModel.toastEvents4.observeForever { updates.add(it) }

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.dispatchScreen(Route.ZenreRexPost.PostComment.CommentList(7001L))
        waitFor { bodies(viewModel).isNotEmpty() }
        val before = bodies(viewModel)

        viewModel.repository.dispatch(UiEvent.TextChanged("Lovely harbor lines."))
        viewModel.repository.dispatch(UiEvent.Register.Click)
        waitFor { bodies(viewModel).size > before.size }
        assertEquals(listOf("Lovely harbor lines.") + before, bodies(viewModel))
        waitFor { updates.isNotEmpty() }

        viewModel.repository.dispatch(UiEvent.ProfileClicked("mina", "Mina", false))
        waitFor { viewModel.blockEvents.value != null }
        assertEquals(Route.HomeTab.ZenreRex.UserList("mina", "Mina", false), viewModel.blockEvents.value!!.screen)
    }
}
