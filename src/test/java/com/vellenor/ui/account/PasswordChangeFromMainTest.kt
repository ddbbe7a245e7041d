package com.vellenor.ui.account

import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.launchMain
import com.vellenor.testing.awaitValue
import android.widget.TextView
import org.junit.Assert.assertEquals
import com.vellenor.testing.waitFor
import com.vellenor.ui.passwordchange.PasswordChangeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** From MainActivity: settings' "Change password" row, then the change at the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
class PasswordChangeFromMainTest : AppTest() {

    @Test
    fun passwordChangeRefusesAWrongCurrentPasswordThenChanges() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage().binding.badgeText.performClick()
            activity.awaitScreen(R.id.settingFragment)
            activity.tap(application.getString(R.string.password_change))
            val change = activity.awaitScreen(R.id.passwordChangeFragment) as PasswordChangeFragment
            // A wrong current password: the stand-in refuses it and the field shows the code's error
            change.binding.currentPasswordInput.editText.setText("Wrong!2468")
            change.binding.newPasswordInput.editText.setText("Harbor!1357")
            change.binding.confirmPasswordInput.editText.setText("Harbor!1357")
            change.binding.submitText.performClick()
            val error = awaitValue {
                // The error view is looked up inside the current-password input, so it belongs to
                // that field. The wait also needs it shown and non-empty.
                change.binding.currentPasswordInput.findViewById<TextView>(R.id.tv_error_bottom).takeIf { it.isShown && it.text.isNotEmpty() }
            }
            assertEquals(application.getString(R.string.error_password_not_matched), error?.text?.toString())

            // The right one: changed at the stand-in, and the screen says so
            change.binding.currentPasswordInput.editText.setText("Reader!2468")
            // The new and confirmation fields still hold "Harbor!1357" from the first try, so only
            // the current password changes here.
            change.binding.submitText.performClick()
            waitFor { backend.received("POST /accounts/password/change").size == 2 }
            // last() is the second request, the one with the right current password.
            val sent = backend.received("POST /accounts/password/change").last()
            assertTrue(sent, sent.contains("Reader!2468") && sent.contains("Harbor!1357"))
            // awaitDialog matches by text, so only the completion message's dialog passes.
            assertNotNull("the change is confirmed", awaitDialog(application.getString(R.string.password_change_complete_message)))
        }
    }
}
