/*
 * One test walks the leave flow by real navigation. The reader is signed in and fetched before
 * launch, my page's badge opens settings, and the leave row is found by its text. Each awaitScreen
 * or waitFor runs the main looper until the next screen or state exists, so the steps must run in
 * this order.
 */
package com.vellenor.ui.account

import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.ui.signout.SignOutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** From MainActivity: settings' leave row opens the leave screen; confirming it removes the account. */
@Config(qualifiers = "w360dp-h1600dp")
class LeaveFromMainTest : AppTest() {

    @Test
    fun leavingFromTheSettingsRemovesTheAccount() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage().binding.badgeText.performClick()
            activity.awaitScreen(R.id.settingFragment)
            activity.tap(application.getString(R.string.setting_sign_out_text))
            val leave = activity.awaitScreen(R.id.signOutFragment)!!
            // The cast reaches the screen's view model, so the test reads the coin total it loaded
            // rather than the Compose text.
            val viewModel = (leave as app.base.BaseFragment3<*>).viewModel as SignOutViewModel
            // The seed reader holds 10 purchased and 5 campaign coins, which the screen shows.
            waitFor { viewModel.stateLiveData.value?.count == 15 }
            assertEquals(15, viewModel.stateLiveData.value?.count)
            // Agree to the notice, then the leave button
            activity.tapCompose(role = androidx.compose.ui.semantics.Role.Checkbox)
            activity.tapCompose(text = application.getString(R.string.sign_out))
            // The leave button only asks first: the removal goes out after the dialog's positive
            // button.
            awaitDialog(application.getString(R.string.sign_out_confirm_message))!!.confirm()
            // The tokens empty only once the removal has gone through, so this wait marks the
            // flow's end.
            waitFor { component.userSession.get().accessToken.isNullOrEmpty() }
            assertEquals(1, backend.received("DELETE /accounts/unregister").size)
            assertTrue("the tokens are gone", component.userSession.get().accessToken.isNullOrEmpty())
        }
    }
}
