package com.vellenor.ui.commentlist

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
import org.junit.Assert.assertEquals
import org.junit.Test
import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor

/**
 * Job 15, comments: the comment list of episode 101 comes from the backend stand-in through the
 * real repository, and a comment the signed-in reader writes there shows on top of the list.
 */
class CommentListViewModelTest : AppTest() {

    private fun bodies(viewModel: CommentListViewModel): List<String> =
        viewModel.commentsState.value?.items.orEmpty().filterIsInstance<CommentItem.ContentItem>().map { it.content.body }

    @Test
    fun writtenCommentShowsInTheList() {
        signIn()
        val retrofit = component.retrofit.get()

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
        waitFor { bodies(viewModel).isNotEmpty() }
        val before = bodies(viewModel)
        assertEquals(true, before.contains("Beautiful colours."))

        viewModel.deps.accept(UiEvent.TextChanged("The lighthouse at dawn!"))
        viewModel.deps.accept(UiEvent.Register.Click)
        waitFor { bodies(viewModel).size > before.size }

        // The newest comes first, the earlier ones follow
        assertEquals(listOf("The lighthouse at dawn!") + before, bodies(viewModel).take(before.size + 1))
        assertEquals(CommentFilterNewest, viewModel.commentFilterState.value?.commentFilter)
    }

    private val CommentFilterNewest = com.vellenor.data.local.entity.CommentFilter.NEWEST
}
