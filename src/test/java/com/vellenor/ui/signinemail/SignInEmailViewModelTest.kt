package com.vellenor.ui.signinemail

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import app.nav.NavCommand
import app.nav.Route
import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import signin.SignInEvent
import signin.SignInViewModel2

/**
 * Job 27: the email sign-in view model built through the real repositories against the backend
 * stand-in. Blank fields and a wrong password show the code's errors; the right password stores
 * the tokens and closes sign-in.
 */
class SignInEmailViewModelTest : AppTest() {

    @Test
    fun emailSignInShowsErrorsThenStoresTokens() {
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(component.remoteModule.provideAccountApi(component.retrofit.get()), component.userEnvironmentSource.get()),
            component.userDataSource.get(), component.userLocalSource.get(), component.userSession.get(), component.dataStore.get()
        )
        val store = SignInViewModel2(accountRepository, component.resourceProvider.get())
        val viewModel = SignInEmailViewModel(store)

        // Submit with both fields empty: the blank errors of the code
        viewModel.component.dispatch(SignInEvent.SubmitEvent())
        ShadowLooper.idleMainLooper()
        val blankEmail = application.getString(R.string.email_blank_message)
        assertEquals(VellenorEditText.State.Error(blankEmail), viewModel.emailState.value!!.value.state)
        assertEquals(
            VellenorEditText.State.Error(application.getString(R.string.password_blank_message)),
            viewModel.passwordState.value!!.value.state
        )

        // Wrong password: the backend's error goes to the dialog, no tokens are stored
        viewModel.component.dispatch(SignInEvent.Email("reader@vellenor.test"))
        viewModel.component.dispatch(SignInEvent.Password("wrong-password"))
        viewModel.component.dispatch(SignInEvent.SubmitEvent())
        val dialog = awaitValue { viewModel.dialogEvent.value }
        assertNotNull(dialog)
        assertTrue(dialog!!.message, dialog.message.contains("Wrong password"))
        assertEquals(application.getString(R.string.sign_in_title), dialog.title)
        assertTrue(component.userSession.get().accessToken.isNullOrEmpty())

        // The right password: tokens stored, sign-in closes
        viewModel.component.dispatch(SignInEvent.Password("Reader!2468"))
        viewModel.component.dispatch(SignInEvent.SubmitEvent())
        assertEquals(NavCommand.Back(Route.Login, true), awaitValue { viewModel.navigationEvent.value })
        assertTrue(!component.userSession.get().accessToken.isNullOrEmpty())
        assertTrue(!component.userSession.get().refreshToken.isNullOrEmpty())
    }
}
