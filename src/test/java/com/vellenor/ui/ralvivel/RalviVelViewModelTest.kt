/*
 * Builds the letter screen's view model by hand over the app-level RalviVel use case, which is fed
 * from the application component's providers. It is then opened through a route, a lifecycle event
 * and result observation. The test dispatches content changes and cancels, then checks which event
 * stream fires: confirmExitEvents while text is written, backEvents once the text is blank.
 */
package com.vellenor.ui.ralvivel

import app.nav.ActivityEvent
import app.nav.Route
import app.ralvivel.RalviVelEvent
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import app.ralvivel.RalviVelViewModel as RalviVelUseCase

/**
 * The reader letter screen's view model, on the application component's repositories
 * against the backend stand-in: leaving with text written asks first (sending: AccountFromMainTest).
 */
class RalviVelViewModelTest : AppTest() {

    private fun openLetterScreen(): RalviVelViewModel {
        val viewModel = RalviVelViewModel(
            RalviVelUseCase(
                component.bannerUseCase.get(), component.imageLoader.get(), component.commentUseCase.get(),
                component.syncRepository.get(), component.localStorage.get(), component.globalChannel.get()
            )
        )
        // The route opens the letter from a title with id 1, set before the lifecycle event and
        // result observation start.
        viewModel.dispatchScreen(Route.RalviVel.LetterFrom.FromTitle(1))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()
        return viewModel
    }

    @Test
    fun leavingAsksFirstOnlyWhenTextIsWritten() {
        val viewModel = openLetterScreen()

        viewModel.actions.dispatch(RalviVelEvent.ContentChanged("Half a letter"))
        viewModel.actions.dispatch(RalviVelEvent.Cancelled())
        // The confirmation arrives asynchronously, so it is awaited; a still null backEvents shows
        // the cancel did not close the screen.
        waitFor { viewModel.confirmExitEvents.value != null }
        assertNotNull("written text: confirm before leaving", viewModel.confirmExitEvents.value)
        assertNull("written text: the screen stays", viewModel.backEvents.value)

        // With the text emptied, the same Cancelled event closes the screen instead, awaited on
        // backEvents.
        viewModel.actions.dispatch(RalviVelEvent.ContentChanged(""))
        viewModel.actions.dispatch(RalviVelEvent.Cancelled())
        assertNotNull("blank text: the screen closes", viewModel.backEvents.await())
    }
}
