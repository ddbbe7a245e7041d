package com.vellenor.ui.interview

import app.nav.ActivityEvent
import app.nav.Route
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import interview.InterviewEvent
import interview.InterviewViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import sharing.SystemShareProvider

/**
 * Job 45: the interview screen's view model on the application component's repositories, against
 * the backend stand-in.
 */
class InterviewViewModelTest : AppTest() {

    @Test
    fun interviewLoadsAndASignedOutLikeLeadsToSignIn() {
        val viewModel = InterviewViewModel(
            ShareViewModel(
                component.syncRepository.get(), component.commentUseCase.get(), component.episodeUseCase.get(),
                component.searchUseCase.get(), SystemShareProvider(application), component.globalChannel.get()
            ),
            InterviewViewModel2(component.episodeUseCase.get(), component.imageLoader.get()),
            ReaderViewModel(component.imageLoader.get(), component.commentUseCase.get())
        )
        viewModel.dispatchScreen(Route.Interview(1))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        assertEquals("Drawing the sea at night", viewModel.sectionItems.await()!!.interview.name)

        // A like (refresh) with nobody signed in goes to sign-in instead of the backend (the
        // merged event is live while the screen observes it).
        viewModel.signInEvents.observeForever { }
        viewModel.interviewEvents.accept(InterviewEvent.Refresh())
        assertNotNull(viewModel.signInEvents.await())
    }
}
