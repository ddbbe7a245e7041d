package com.vellenor.ui.signin

import android.view.View
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.tap
import com.vellenor.ui.interview.InterviewFragment
import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Job 28 from MainActivity: a signed-out reader taps the interview's letter button, then "Sign up"
 * on the sign-in hub, agrees to the terms and reaches the birthday step. (Its Next is open: nothing
 * in the first commit dispatches SignUpPrivacyAction.NextClicked, so the email step can't follow.)
 */
@Config(qualifiers = "w360dp-h1600dp")
class SignUpFromMainTest : AppTest() {

    @Test
    fun signUpGoesFromTheTermsToTheBirthday() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            (activity.awaitScreen(R.id.interviewFragment) as InterviewFragment).binding.settingsBinding.row3.performClick()
            activity.awaitScreen(R.id.signInFragment)
            activity.findViewById<View>(R.id.tv_sign_up).performClick()

            // Terms: agree to all, next
            activity.awaitScreen(R.id.signUpTermFragment)
            awaitValue { activity.findViewById<View>(R.id.cb_all_agree) }!!.performClick()
            activity.tap(application.getString(R.string.next))

            // The birthday step follows once the required terms are agreed to
            assertNotNull("the birthday step follows the terms", activity.awaitScreen(R.id.signUpPrivacyFragment) as SignUpPrivacyFragment?)
        }
    }
}
