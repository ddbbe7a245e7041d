package com.vellenor.ui.signout

import app.nav.ActivityEvent
import app.nav.Route
import coin2.CoinIntent
import coin2.CoinViewModel2
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 31: the sign-out screen's view model on the application component's repositories, against
 * the backend stand-in: it shows the reader's remaining coins and signing out ends the session.
 */
class SignOutViewModelTest : AppTest() {

    @Test
    fun showsRemainingCoinsAndSigningOutEndsTheSession() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        val viewModel = SignOutViewModel(
            CoinViewModel2(component.betaUseCase.get(), component.localStorage.get(), component.authUseCase.get())
        )
        viewModel.dispatchScreen(Route.Leave)
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        // The seed reader holds 10 purchased and 5 campaign coins.
        assertEquals(15, viewModel.stateLiveData.await()!!.count)

        // The confirm dialog comes a second after the screen shows (a debounce off the main thread).
        viewModel.component.dispatch(CoinIntent.ScreenShown)
        assertNotNull("the confirm dialog shows", viewModel.dialogEvent.await())

        viewModel.component.dispatch(CoinIntent.Refresh)
        assertNotNull("the screen closes", viewModel.backEvent.await())
        assertTrue("the tokens are gone", component.userSession.get().accessToken.isNullOrEmpty())
    }
}
