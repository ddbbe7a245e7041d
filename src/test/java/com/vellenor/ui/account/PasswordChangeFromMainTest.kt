package com.vellenor.ui.account

import app.nav.Route
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.ui.passwordchange.PasswordChangeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Job 30 from MainActivity: settings' "Change password" row, then the change at the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
class PasswordChangeFromMainTest : AppTest() {

    @Test
    fun passwordIsChangedFromTheSettings() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openFromMyPage(R.id.action_homeFragment_to_settingFragment, Route.Settings2)
            activity.awaitScreen(R.id.settingFragment)
            activity.tap(application.getString(R.string.password_change))
            val change = activity.awaitScreen(R.id.passwordChangeFragment) as PasswordChangeFragment
            change.binding.currentPasswordInput.editText.setText("Reader!2468")
            change.binding.newPasswordInput.editText.setText("Harbor!1357")
            change.binding.confirmPasswordInput.editText.setText("Harbor!1357")
            change.binding.submitText.performClick()
            waitFor { backend.received("POST /accounts/password/change").isNotEmpty() }
            val sent = backend.received("POST /accounts/password/change").single()
            assertTrue(sent, sent.contains("Reader!2468") && sent.contains("Harbor!1357"))
            assertNotNull("the change is confirmed", awaitDialog(application.getString(R.string.password_change_complete_message)))
        }
    }
}
