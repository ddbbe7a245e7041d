package com.vellenor.ui.signin

import android.view.View
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.tap
import com.vellenor.ui.interview.InterviewFragment
import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment
import com.vellenor.ui.profile.ProfileFragment
import org.junit.Assert.assertTrue
import com.vellenor.testing.waitFor
import com.vellenor.widget.VellenorEditText
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Job 28 from MainActivity: a signed-out reader taps the interview's letter button, then "Sign up"
 * on the sign-in hub, agrees to the terms, gives a birthday and an email, and signs up with the
 * mailed code, a password and a nickname.
 */
@Config(qualifiers = "w360dp-h1600dp")
class SignUpFromMainTest : AppTest() {

    @Test
    fun emailSignUpStepsMakeTheAccount() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            (activity.awaitScreen(R.id.interviewFragment) as InterviewFragment).binding.settingsBinding.row3.performClick()
            activity.awaitScreen(R.id.signInFragment)
            activity.findViewById<View>(R.id.tv_sign_up).performClick()

            // Terms: agree to all, next
            activity.awaitScreen(R.id.signUpTermFragment)
            // A long title (and its required mark) stays clear of its row's "See more", whole
            val title = awaitValue { activity.window.decorView.findText(application.getString(R.string.sign_up_term_privacy_necessary)) }!!
            val row = title.parent as View
            // Made longer than its row, and as tall as its lines stand at a large font size (the default
            // graphics mode draws text narrower and lower than it is): the row grows with it
            title.text = title.text.repeat(20)
            title.minHeight = row.height * 2
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            val seeMore = row.findViewById<View>(R.id.tv_term_see_more)
            assertTrue("the title ends before See more", title.right <= seeMore.left && row.findViewById<View>(R.id.tv_term_required).right <= seeMore.left)
            assertTrue("the title shows whole", title.top >= 0 && title.bottom <= row.height)
            awaitValue { activity.findViewById<View>(R.id.cb_all_agree) }!!.performClick()
            activity.tap(application.getString(R.string.next))

            // Birthday and gender, next: the stand-in checks the birthday
            val privacy = activity.awaitScreen(R.id.signUpPrivacyFragment) as SignUpPrivacyFragment
            privacy.binding.yearInput.editText.setText("1995")
            privacy.binding.monthInput.editText.setText("05")
            privacy.binding.dayInput.editText.setText("20")
            activity.findViewById<View>(R.id.btn_female).performClick()
            privacy.binding.titleText.performClick()
            waitFor { backend.received("POST /accounts/validate/date-of-birth").isNotEmpty() }
            assertTrue(backend.received("POST /accounts/validate/date-of-birth").single().contains("1995"))

            // Email, next: the stand-in mails the sign-up code
            activity.awaitScreen(R.id.signUpEmailFragment)
            activity.findViewById<VellenorEditText>(R.id.et_email).editText.setText("newreader@vellenor.test")
            activity.findViewById<View>(R.id.tv_next).performClick()
            activity.awaitScreen(R.id.signUpCodeFragment)
            val mail = awaitValue { backend.mailsTo("newreader@vellenor.test").lastOrNull() }!!

            // The mailed code, next; a password twice, next
            activity.findViewById<VellenorEditText>(R.id.et_code).editText.setText(Regex("code: (\\S+)").find(mail)!!.groupValues[1])
            activity.findViewById<View>(R.id.tv_next).performClick()
            activity.awaitScreen(R.id.signUpPasswordFragment)
            activity.findViewById<VellenorEditText>(R.id.et_password).editText.setText("Newbie!2468")
            activity.findViewById<VellenorEditText>(R.id.et_password_re).editText.setText("Newbie!2468")
            activity.findViewById<View>(R.id.tv_next).performClick()

            // The profile step: a nickname, next: the account is made at the stand-in
            val profile = activity.awaitScreen(R.id.profileFragment) as ProfileFragment
            profile.binding.input.editText.setText("Newbie")
            profile.binding.label.performClick()
            waitFor { backend.received("POST /accounts/sign-up/local").isNotEmpty() }
            val sent = backend.received("POST /accounts/sign-up/local").single()
            assertTrue(sent, sent.contains("newreader@vellenor.test") && sent.contains("Newbie"))
        }
    }
}
