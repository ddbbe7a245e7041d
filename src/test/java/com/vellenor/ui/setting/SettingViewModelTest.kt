package com.vellenor.ui.setting

import app.nav.ActivityEvent
import app.setting.SettingEvent
import app.setting.SettingItem
import app.setting.SettingsViewModel
import com.vellenor.data.local.entity.User
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The settings screen's view model on the application component's repositories, against the
 * backend stand-in: it lists the signed-in reader's account, and logging out (the dialog's yes)
 * ends the session.
 */
class SettingViewModelTest : AppTest() {

    @Test
    fun listsTheReadersAccountAndLoggingOutEndsTheSession() {
        signIn()
        // As the splash does after a sign-in: the reader's account is fetched and kept.
        component.imageLoader.get().fetchMe().awaitFirst()
        val viewModel = SettingViewModel(
            SettingsViewModel(
                component.syncService.get(), component.readerState.get(), component.imageLoader.get(),
                component.readerUseCase.get(), component.betaUseCase.get(), component.offlineUseCase.get(),
                component.localStorage.get(), component.tokenStore.get()
            )
        )
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        val items = viewModel.settingItems.await { state -> state.items.any { it is SettingItem.LogoutItem } }!!.items
        val account = items.filterIsInstance<SettingItem.SignInItem>().single().user
        assertTrue("the account row holds the signed-in reader", account is User.SignedUser)
        assertEquals("reader@vellenor.test", (account as User.SignedUser).contactEmail)
        assertTrue("a reader of the app's own accounts may change the password",
            items.any { it is SettingItem.LinkItem.PasswordChangeItem })

        // The logout row asks first; the dialog's yes sends Empty (LogoutConfirmHandler).
        viewModel.onItemSelected(items.filterIsInstance<SettingItem.LogoutItem>().single())
        assertNotNull("the logout dialog is asked for", viewModel.logoutEvent.await())
        viewModel.store.dispatch(SettingEvent.Empty())

        waitFor { component.userSession.get().accessToken.isNullOrEmpty() }
        assertTrue("the tokens are gone", component.userSession.get().accessToken.isNullOrEmpty())
    }
}
