package com.vellenor.ui.passwordfind

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.di.AppComponent
import app.login.AccountEvent
import app.login.LoginViewModel
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import backend.Backend
import com.vellenor.R
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.widget.VellenorEditText
import datasource.RemoteModule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Job 29: the password-find view model built through the real repositories against the backend
 * stand-in. An unknown email shows the backend's error in the field; the account's email opens
 * the confirm dialog.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class PasswordFindViewModelTest {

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

    /** The Api calls answer on OkHttp's threads, so LiveData here takes every thread as main. */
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

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun unknownEmailShowsErrorAndAccountEmailOpensDialog() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val c = app.generatedComponent() as AppComponent
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(c.remoteModule.provideAccountApi(c.retrofit.get()), c.userEnvironmentSource.get()),
            c.userDataSource.get(), c.userLocalSource.get(), c.tokenStore.get(), c.dataStore.get()
        )
        val viewModel = PasswordFindViewModel(LoginViewModel(accountRepository, c.resourceProvider.get()))

        viewModel.actionDispatcher.dispatch(AccountEvent.EmailTextChanged("nobody@vellenor.test"))
        assertEquals(VellenorEditText.State.Normal, viewModel.passwordState.value!!.value.state)
        viewModel.actionDispatcher.dispatch(AccountEvent.Dismiss)
        await { viewModel.passwordState.value!!.value.state is VellenorEditText.State.Error }
        assertEquals(
            VellenorEditText.State.Error(app.getString(R.string.user_not_found)),
            viewModel.passwordState.value!!.value.state
        )

        viewModel.actionDispatcher.dispatch(AccountEvent.EmailTextChanged("reader@vellenor.test"))
        viewModel.actionDispatcher.dispatch(AccountEvent.Dismiss)
        await { viewModel.findResult.value != null }
        assertEquals(app.getString(R.string.password_find_confirm_dialog_title), viewModel.findResult.value!!.title)
        assertTrue(viewModel.passwordState.value!!.value.state is VellenorEditText.State.Normal)
    }
}
