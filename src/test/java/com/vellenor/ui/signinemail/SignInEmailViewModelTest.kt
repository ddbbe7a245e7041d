package com.vellenor.ui.signinemail

import app.di.AppComponent
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import app.nav.NavCommand
import app.nav.Route
import backend.Backend
import com.vellenor.R
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.widget.VellenorEditText
import datasource.RemoteModule
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import signin.SignInEvent
import signin.SignInViewModel2

/**
 * Job 27: the email sign-in view model built through the real repositories against the backend
 * stand-in. Blank fields and a wrong password show the code's errors; the right password stores
 * the tokens and closes sign-in.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class SignInEmailViewModelTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty(RemoteModule.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    /**
     * The Api calls answer on OkHttp's threads (RemoteModule's RxJava3CallAdapterFactory.create()
     * is asynchronous), so LiveData here takes every thread as its main thread.
     */
    @Before
    fun anyThreadSetsLiveData() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun resetLiveData() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /** Waits up to 10 s for the backend's answer to reach [read]. */
    private fun <T> awaitValue(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun emailSignInShowsErrorsThenStoresTokens() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val c = app.generatedComponent() as AppComponent
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(c.remoteModule.provideAccountApi(c.retrofit.get()), c.userEnvironmentSource.get()),
            c.userDataSource.get(), c.userLocalSource.get(), c.tokenStore.get(), c.dataStore.get()
        )
        val store = SignInViewModel2(accountRepository, c.resourceProvider.get())
        val viewModel = SignInEmailViewModel(store)

        // Submit with both fields empty: the blank errors of the code
        viewModel.component.dispatch(SignInEvent.SubmitEvent())
        ShadowLooper.idleMainLooper()
        val blankEmail = app.getString(R.string.email_blank_message)
        assertEquals(VellenorEditText.State.Error(blankEmail), viewModel.emailState.value!!.value.state)
        assertEquals(
            VellenorEditText.State.Error(app.getString(R.string.password_blank_message)),
            viewModel.passwordState.value!!.value.state
        )

        // Wrong password: the backend's error goes to the dialog, no tokens are stored
        viewModel.component.dispatch(SignInEvent.Email("reader@vellenor.test"))
        viewModel.component.dispatch(SignInEvent.Password("wrong-password"))
        viewModel.component.dispatch(SignInEvent.SubmitEvent())
        val dialog = awaitValue { viewModel.dialogEvent.value }
        assertNotNull(dialog)
        assertTrue(dialog!!.message, dialog.message.contains("Wrong password"))
        assertEquals(app.getString(R.string.sign_in_title), dialog.title)
        assertTrue(c.tokenStore.get().accessToken.isNullOrEmpty())

        // The right password: tokens stored, sign-in closes
        viewModel.component.dispatch(SignInEvent.Password("Reader!2468"))
        viewModel.component.dispatch(SignInEvent.SubmitEvent())
        assertEquals(NavCommand.Back(Route.Login, true), awaitValue { viewModel.navigationEvent.value })
        assertTrue(!c.tokenStore.get().accessToken.isNullOrEmpty())
        assertTrue(!c.tokenStore.get().refreshToken.isNullOrEmpty())
    }
}
