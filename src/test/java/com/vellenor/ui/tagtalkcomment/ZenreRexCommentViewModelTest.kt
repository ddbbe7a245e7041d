package com.vellenor.ui.tagtalkcomment

import android.os.Looper
import app.nav.NavCommand
import app.presentation.PageEvent
import app.presentation.PageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Post comments (the pager screen): page changes reach the page position, and the
 * initial event of the pager comes back as this screen's back event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenreRexCommentViewModelTest {

    @Test
    fun pagerEventsReachTheScreen() {
        val pageViewModel = PageViewModel()
        val viewModel = ZenreRexCommentViewModel(pageViewModel)
        val backs = mutableListOf<NavCommand.Back>()
        viewModel.resultEvents4.observeForever { backs.add(it) }

        viewModel.actions.dispatch(PageEvent.PageChanged(1))
        viewModel.actions.dispatch(PageEvent.Initial())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, pageViewModel.pagePosition.value!!.position)
        assertTrue(backs.isNotEmpty())
    }
}
