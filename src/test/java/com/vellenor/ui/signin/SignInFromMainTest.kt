package com.vellenor.ui.signin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.FragmentPasswordChangeBinding
import backend.Backend
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.finger
import com.vellenor.testing.keyboard
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.pressBack
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.awaitDialog
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.confirm
import com.vellenor.ui.account.openMyPage
import com.vellenor.ui.account.tap
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.passwordchange.PasswordChangeFragment
import com.vellenor.ui.interview.InterviewFragment
import com.vellenor.ui.passwordfind.PasswordFindFragment
import com.vellenor.widget.VellenorEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in from MainActivity: a signed-out reader taps the interview's letter button,
 * which sends them to the sign-in hub, and goes on from there.
 */
class SignInFromMainTest : AppTest() {

    private val MainActivity.shown: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** vellenor://interview/1, then the letter button: signed out, the code routes to sign-in. */
    private fun MainActivity.openSignInHub() {
        waitFor { shown is InterviewFragment && shown!!.view != null }
        (shown as InterviewFragment).binding.settingsBinding.row3.performClick()
        waitFor { navController.currentDestination?.id == R.id.signInFragment && shown?.view != null }
        assertEquals(R.id.signInFragment, navController.currentDestination?.id)
    }

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.type(id: Int, text: String) = findViewById<VellenorEditText>(id).editText.setText(text)

    private fun MainActivity.openEmailSignIn() {
        openSignInHub()
        click(R.id.tv_sign_in_email)
        waitFor { navController.currentDestination?.id == R.id.signInEmailFragment && shown?.view != null }
    }

    /** Kakao's sign-in runs through its client, which can't reach Kakao here: the code's error shows. */
    @Test
    fun kakaoSignInFromTheHubShowsTheFailure() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openSignInHub()
            activity.click(R.id.iv_kakao)
            val toast = awaitValue { ShadowToast.getTextOfLatestToast() }
            assertEquals(application.getString(R.string.common_error_message), toast)
            assertTrue(backend.received("POST /accounts/sign-in/social").isEmpty())
        }
    }

    /** Google's and Facebook's sign-in open the service's own sign-in screen. */
    @Test
    fun googleAndFacebookSignInOpenTheServicesScreens() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openSignInHub()
            activity.click(R.id.iv_google)
            val google = awaitValue { shadowOf(activity).peekNextStartedActivityForResult() }
            assertEquals(SignInHubActivity::class.java.name, google?.intent?.component?.className)
            shadowOf(activity).nextStartedActivityForResult
            activity.click(R.id.iv_facebook)
            val facebook = awaitValue { shadowOf(activity).peekNextStartedActivityForResult() }
            assertEquals(FacebookActivity::class.java.name, facebook?.intent?.component?.className)
        }
    }

    /** The hub's four service buttons each show their own placeholder mark. */
    @Test
    fun serviceButtonsShowTheirMarks() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openSignInHub()
            val marks = listOf(R.id.iv_kakao, R.id.iv_google, R.id.iv_facebook, R.id.iv_naver)
                .map { activity.findViewById<ImageView>(it).drawable!!.constantState }
            assertEquals(4, marks.distinct().size)
        }
    }

    /** A wrong password shows the server's error; the right one posts the sign-in and stores the tokens. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // tall enough for settings' Log out row
    fun emailSignInShowsTheWrongPasswordThenStoresTokens() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openEmailSignIn()
            activity.type(R.id.et_email, "reader@vellenor.test")
            activity.type(R.id.et_password, "wrong-password")
            // The password's eye draws, and looks other once a finger on it shows the password
            val eye = activity.findViewById<View>(R.id.et_password).findViewById<ImageView>(R.id.iv_eye)
            val hidden = eye.drawable?.current?.takeIf { it.intrinsicWidth > 0 }?.constantState
            eye.finger()
            assertTrue("the eye draws and shows the password", hidden != null && eye.isSelected)
            assertNotEquals(hidden, eye.drawable.current.constantState)
            activity.click(R.id.tv_submit)
            assertNotNull("the server's error shows", activity.awaitDialogText("Wrong password"))
            assertTrue(component.userSession.get().accessToken.isNullOrEmpty())
            (ShadowDialog.getLatestDialog() as MaterialDialog).dismiss()

            activity.type(R.id.et_password, "Reader!2468")
            activity.click(R.id.tv_submit)
            waitFor { !component.userSession.get().accessToken.isNullOrEmpty() }
            assertTrue(backend.received("POST /accounts/sign-in/local").last().contains("Reader!2468"))
            assertTrue(!component.userSession.get().refreshToken.isNullOrEmpty())
            waitFor { activity.navController.currentDestination?.id == R.id.interviewFragment }
            assertEquals(R.id.interviewFragment, activity.navController.currentDestination?.id)
        }
        // Logged out in settings, the sign-in hub says the reader last signed in with email
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage().binding.badgeText.performClick()
            activity.awaitScreen(R.id.settingFragment)
            activity.tap(application.getString(R.string.setting_logout))
            awaitDialog(application.getString(R.string.logout_confirm_message))!!.confirm()
            waitFor { component.userSession.get().accessToken.isNullOrEmpty() }
        }
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openSignInHub()
            val nudge = awaitValue { activity.findViewById<TextView>(R.id.tv_sign_in_nudge).text?.toString()?.takeIf { it.isNotEmpty() } }
            assertEquals(application.resources.getStringArray(R.array.sign_in_last_provider)[0], nudge)
        }
    }

    /** The expired-password prompt: a password older than 90 days opens the change screen after sign-in. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the prompt's buttons on screen, as the issue saw it
    fun expiredPasswordOpensTheChangeAfterSignIn() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            val prompt = activity.openExpiredPasswordPrompt()
            assertTrue(backend.received("GET /accounts/password/check-expired").isNotEmpty())
            // The prompt says the password is due for a change (not that it was changed) and offers to put it off
            val texts = listOf(prompt.titleText, prompt.mboundView2, prompt.guideText)
            waitFor { texts.all { it.isShown } }
            assertEquals(listOf(R.string.password_expired_title, R.string.password_expired_message, R.string.password_expired_later).map { application.getString(it) },
                texts.filter { it.isShown }.map { it.text.toString() })

            // Changed there (typed, fingers on the fields and the button), OK on the complete dialog: the reader is
            // where a sign-in without the prompt leaves them, the screen that opened sign-in
            for ((field, text) in listOf(prompt.currentPasswordInput to "Harbor!2468", prompt.newPasswordInput to "Harbor!1357", prompt.confirmPasswordInput to "Harbor!1357")) {
                field.editText.finger()
                activity.keyboard(text)
            }
            prompt.submitText.finger()
            awaitDialog(application.getString(R.string.password_change_complete_message))!!.getActionButton(WhichButton.POSITIVE).finger()
            assertTrue(backend.received("POST /accounts/password/change").single().contains("Harbor!1357"))
            activity.assertBackWhereSignInStarted()
        }
    }

    /** "Change later" on the expired-password prompt leaves the signed-in reader where sign-in started. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the prompt's buttons on screen, as the issue saw it
    fun expiredPasswordChangeLaterLandsWhereSignInStarted() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            val later = activity.openExpiredPasswordPrompt().guideText
            waitFor { later.isShown && later.width > 0 }
            later.finger()
            waitFor { backend.received("POST /accounts/password/change/pending").isNotEmpty() }
            activity.assertBackWhereSignInStarted()
        }
    }

    /** Back on the expired-password prompt leaves the signed-in reader where sign-in started. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the prompt's buttons on screen, as the issue saw it
    fun expiredPasswordPromptBackLandsWhereSignInStarted() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openExpiredPasswordPrompt()
            activity.pressBack()
            waitFor { backend.received("POST /accounts/password/change/pending").isNotEmpty() }
            activity.assertBackWhereSignInStarted()
        }
    }

    /**
     * The stand-in's account whose password is due (made due again: each way of closing the prompt
     * ends that, on a stand-in kept for the class), signed in by email: the prompt.
     */
    private fun MainActivity.openExpiredPasswordPrompt(): FragmentPasswordChangeBinding {
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        backend = Backend.start(port)
        openEmailSignIn()
        type(R.id.et_email, "lapsed@vellenor.test")
        type(R.id.et_password, "Harbor!2468")
        click(R.id.tv_submit)
        waitFor { navController.currentDestination?.id == R.id.passwordChangeFragment }
        assertEquals(R.id.passwordChangeFragment, navController.currentDestination?.id)
        return awaitValue { (shown as? PasswordChangeFragment)?.takeIf { it.view != null } }!!.binding as FragmentPasswordChangeBinding
    }

    /** Signed in, on the interview that opened sign-in, with no sign-in screen left to go back to. */
    private fun MainActivity.assertBackWhereSignInStarted() {
        waitFor { navController.currentDestination?.id == R.id.interviewFragment && shown?.view != null }
        assertEquals(R.id.interviewFragment, navController.currentDestination?.id)
        assertTrue(!component.userSession.get().accessToken.isNullOrEmpty())
        for (screen in listOf(R.id.navigationSignIn, R.id.signInEmailFragment, R.id.passwordChangeFragment)) {
            assertTrue("${resources.getResourceEntryName(screen)} is left behind", runCatching { navController.getBackStackEntry(screen) }.isFailure)
        }
    }

    /** "forgot password" from email sign-in; the account's email gets the reset mail and the dialog shows. */
    @Test
    fun passwordFindSendsTheResetMail() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.openEmailSignIn()
            activity.click(R.id.tv_forgot_password)
            waitFor { activity.navController.currentDestination?.id == R.id.passwordFindFragment && activity.shown?.view != null }
            val find = (activity.shown as PasswordFindFragment).binding
            find.inputField.editText.setText("reader@vellenor.test")
            find.messageText.performClick()
            assertNotNull(activity.awaitDialogText(application.getString(R.string.password_find_confirm_dialog_title)))
            assertTrue(backend.mailsTo("reader@vellenor.test").any { it.startsWith("Reset your password") })
        }
    }

    /** Waits for the latest dialog to show a text containing [text]. */
    private fun MainActivity.awaitDialogText(text: String): android.widget.TextView? =
        awaitValue { (ShadowDialog.getLatestDialog() as MaterialDialog?)?.view?.findTextViewContaining(text) }

    private fun View.findTextViewContaining(text: String): android.widget.TextView? = when (this) {
        is android.widget.TextView -> takeIf { it.text?.toString()?.contains(text) == true }
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextViewContaining(text) }
        else -> null
    }
}
