/*
 * Builds a PasswordFindViewModel over a LoginViewModel whose AccountRepositoryImpl is put together
 * by hand from the application component's account API, user sources, session and data store. The
 * test then drives it only through its action dispatcher: it types an email, checks the field is
 * still Normal, dispatches Dismiss, and waits for the password state to become an Error carrying
 * the user_not_found string.
 */
package com.vellenor.ui.passwordfind

import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import app.login.AccountEvent
import app.login.LoginViewModel
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The password-find view model built through the real repositories against the backend
 * stand-in: an unknown email shows the backend's error in the field (the account's email:
 * SignInFromMainTest).
 */
class PasswordFindViewModelTest : AppTest() {

    @Test
    fun unknownEmailShowsTheError() {
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(component.remoteModule.provideAccountApi(component.retrofit.get()), component.userEnvironmentSource.get()),
            component.userDataSource.get(), component.userLocalSource.get(), component.userSession.get(), component.dataStore.get()
        )
        val viewModel = PasswordFindViewModel(LoginViewModel(accountRepository, component.resourceProvider.get()))

        viewModel.actionDispatcher.dispatch(AccountEvent.EmailTextChanged("nobody@vellenor.test"))
        // The state is read right after typing, so typing alone must not produce an error.
        assertEquals(VellenorEditText.State.Normal, viewModel.passwordState.value!!.value.state)
        viewModel.actionDispatcher.dispatch(AccountEvent.Dismiss)
        waitFor { viewModel.passwordState.value!!.value.state is VellenorEditText.State.Error }
        assertEquals(
            VellenorEditText.State.Error(application.getString(R.string.user_not_found)),
            viewModel.passwordState.value!!.value.state
        )
    }
}
