package com.vellenor.ui.profile

import app.nav.ActivityEvent
import app.nav.Route
import app.profile2.ProfileEvent
import app.profile2.SignUpViewModel
import app.signin.FacebookSignIn
import app.signin.GoogleSignIn
import app.signin.KakaoSignIn
import app.signin.NaverLoginProvider
import app.signin.SignInProviderRouter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.MeResponse
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * Profile edit: the screen's view model on the application component's repositories, against the
 * backend stand-in: a signed-in reader sees the stored nickname, types a new one and confirms, the
 * screen closes and the stand-in keeps the new nickname.
 */
class ProfileViewModelTest : AppTest() {

    @Test
    fun signedInReaderChangesNicknameAndTheBackendKeepsIt() {
        signIn()
        val users = component.imageLoader.get()
        users.fetchMe().awaitFirst()
        val resources = component.localStorage.get()
        val router = SignInProviderRouter(
            FacebookSignIn(component.clock.get(), resources), NaverLoginProvider(resources),
            GoogleSignIn(resources), KakaoSignIn(resources)
        )
        val viewModel = ProfileViewModel(
            SignUpViewModel(component.betaUseCase.get(), users, component.localCacheSource.get(), resources, router)
        )
        viewModel.dispatchScreen(Route.Profile.ProfileEdit)
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))

        // The field starts with the stored nickname and the button saves.
        assertEquals("Reader", viewModel.pageEvents.await()!!.nickName)
        assertEquals(false, viewModel.settingsState.await()!!.text.isEmpty())

        // As the text watcher and the next button do.
        viewModel.eventChannel.dispatch(ProfileEvent.NicknameTextChanged("Reader Kim"))
        assertEquals("Reader Kim", viewModel.profileState.await { it.value.text == "Reader Kim" }!!.value.text)
        viewModel.eventChannel.dispatch(ProfileEvent.ProfileBackPressed)

        assertNotNull("the screen closes", viewModel.closeEvents.await())
        val me = users.fetchMe().awaitFirst() as ResponseResult.Success<MeResponse>
        assertEquals("Reader Kim", me.data.profile.nickname)
    }
}
