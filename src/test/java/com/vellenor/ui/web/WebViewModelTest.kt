package com.vellenor.ui.web

import app.nav.ActivityEvent
import app.nav.Route
import app.reader.ReaderViewModel
import app.web.inject.JsBridge
import com.vellenor.domain.usecase.web.WebUseCase
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import webconfig.AppConfig

/**
 * The web screen's view model on the application component's pieces (as the DI builds it), against
 * the backend stand-in: it loads the page it is given, for the signed-in reader and with the
 * reader's token for a trusted host, and a page's share call through the JavaScript bridge reaches
 * the screen as a share of that link.
 */
class WebViewModelTest : AppTest() {

    @Test
    fun loadsTheGivenPageAndHandlesTheBridgeShareCall() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        val viewModel = WebViewModel(
            WebUseCase(
                component.analyticsTracker.get(), AppConfig(), component.imageLoader.get(), component.syncService.get(),
                component.userSession.get(), component.localStorage.get(), component.tokenStore.get()
            ),
            ReaderViewModel(component.imageLoader.get(), component.commentUseCase.get())
        )
        // The reader cached by fetchMe reaches the use case on the main looper before the page
        // route is dispatched, as the URL is built with the reader's latest state.
        waitFor { true }
        viewModel.dispatchScreen(Route.WebBase.WebPage("https://event.comics.example/event/7?tab=1", "Event"))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        val page = viewModel.loadUrlEvent.await()!!
        assertTrue(page.url, page.url.startsWith("https://event.comics.example/event/7?tab=1&os=android&version="))
        assertTrue(page.url, page.url.contains("&signIn=true&nickname="))
        assertEquals("the trusted host gets the reader's token", component.userSession.get().accessToken, page.token)

        JsBridge(viewModel).shareLink("https://event.comics.example/event/7")
        assertEquals("https://event.comics.example/event/7", viewModel.shareUrlEvent.await()!!.url)
    }
}
