package com.vellenor.ui.mypage

import app.nav.ActivityEvent
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import mypage.MyPageViewModel2
import mypage.PickTitleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import viewmodel.BaseViewModel

/**
 * My page's use case (mypage.MyPageViewModel2, built as the DI's case 18 builds it) on the
 * application component's repositories, against the backend stand-in: the header shows the
 * signed-in reader's nickname, the greeting shows the reader's coins and the pick tab lists the
 * reader's picked titles.
 */
class MyPageViewModel2Test : AppTest() {

    @Test
    fun showsTheReadersNicknameAndCoins() {
        signIn()
        // As the splash does after a sign-in: the reader's account is fetched and kept.
        component.imageLoader.get().fetchMe().awaitFirst()
        val useCase = MyPageViewModel2(
            component.commentUseCase.get(), component.imageLoader.get(), component.syncRepository.get(),
            component.localStorage.get(), component.authUseCase.get()
        )
        // The screen's view model wraps the use case; a bare BaseViewModel drives it the same way.
        val viewModel = object : BaseViewModel(useCase) {}
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        val header = useCase.userLiveData.await { it.title.toString() == "Reader" }!!
        assertEquals("Reader", header.title.toString())
        // The seed reader holds 10 purchased and 5 campaign coins.
        val greeting = useCase.logStateFlow.await { it.message.isNotEmpty() }!!.message
        assertTrue("the coin greeting shows 15 coins: $greeting", greeting.endsWith("15"))
        // The seed reader picked title 1, Night Harbor.
        val picks = useCase.myPageState.await { state -> state.items.any { it is PickTitleItem.TitleItem } }!!.items
        assertEquals(listOf("Night Harbor"), picks.filterIsInstance<PickTitleItem.TitleItem>().map { it.pickTitleDetail.name })
    }
}
