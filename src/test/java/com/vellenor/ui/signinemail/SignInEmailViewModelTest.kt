package com.vellenor.ui.signinemail

import com.vellenor.testing.AppTest
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import signin.SignInEvent
import signin.SignInViewModel2

/**
 * The email sign-in view model built through the real repositories against the backend
 * stand-in: blank fields show the code's errors (wrong and right password: SignInFromMainTest).
 */
class SignInEmailViewModelTest : AppTest() {

    @Test
    fun blankFieldsShowTheCodesErrors() {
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
    }
}
