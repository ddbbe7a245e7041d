package com.vellenor.ui.signin

import android.view.View
import android.widget.TextView
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.backgroundColor
import com.vellenor.testing.contrast
import com.vellenor.testing.finger
import com.vellenor.testing.keyboard
import com.vellenor.testing.launchMain
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.testing.await
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.chooseFromAlbum
import com.vellenor.ui.account.picture
import com.vellenor.ui.account.pictureInAlbum
import com.vellenor.ui.profilepreview.ProfilePreviewFragment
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
 * Sign-up from MainActivity: a signed-out reader taps the interview's letter button, then "Sign up"
 * on the sign-in hub, agrees to the terms, gives a birthday and an email, and signs up with the
 * mailed code, a password and a nickname: from the birthday step on by finger and typing, at font
 * scale 1.3.
 */
@Config(qualifiers = "w360dp-h1600dp")
class SignUpFromMainTest : AppTest() {

    @Test
    fun emailSignUpStepsMakeTheAccount() {
        org.robolectric.RuntimeEnvironment.setFontScale(1.3f)
        pictureInAlbum()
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
            // The step's words: title, subtitle, the gender heading and each gender button
            listOf(R.id.tv_title to R.string.sign_up_privacy_title, R.id.tv_subtitle to R.string.sign_up_privacy_subtitle,
                R.id.tv_gender_title to R.string.sign_up_privacy_gender, R.id.btn_female to R.string.sign_up_privacy_female,
                R.id.btn_male to R.string.sign_up_privacy_male, R.id.btn_not_selected to R.string.sign_up_privacy_not_selected).forEach { (id, text) ->
                val view = activity.findViewById<TextView>(id)
                assertTrue(application.getString(text), view.isShown && view.text.toString() == application.getString(text) && view.width > 0)
            }
            // Each date field holds its hint and its label whole at font scale 1.3. Robolectric's legacy graphics measure
            // no glyphs (its native ones have no Linux Arm library), so a character is taken at 0.6 em here.
            for (input in listOf(privacy.binding.yearInput, privacy.binding.monthInput, privacy.binding.dayInput)) {
                val label = input.descriptionView
                val need = 0.6f * (input.editText.hint.length * input.editText.textSize + label.text.length * label.textSize) +
                    (label.layoutParams as android.view.ViewGroup.MarginLayoutParams).marginStart
                assertTrue("${input.editText.hint} ${label.text} fit", need <= input.width)
            }
            // A finger on the year field, the date typed (each full field moves on to the next), a finger on Male: Next is on
            privacy.binding.yearInput.editText.finger()
            activity.keyboard("19950520")
            activity.findViewById<View>(R.id.btn_male).finger()
            assertTrue("Male selected", activity.findViewById<View>(R.id.btn_male).isSelected)
            // The chosen button looks apart from the other two, and each one's words read on its colour
            val (female, male, notSelected) = listOf(R.id.btn_female, R.id.btn_male, R.id.btn_not_selected).map { activity.findViewById<TextView>(it) }
            for (other in listOf(female, notSelected)) {
                assertTrue("${male.text} looks apart from ${other.text}",
                    male.backgroundColor != other.backgroundColor && male.currentTextColor != other.currentTextColor)
            }
            for (button in listOf(female, male, notSelected)) {
                assertTrue("${button.text} reads on its colour", button.contrast >= 4.5)
            }
            // Each button's words show whole at font scale 1.3: no word wider than its line (0.6 em a character, as above),
            // and the button as tall as its lines stand (the legacy graphics measure a character one pixel wide) holds them
            for (button in listOf(female, male, notSelected)) {
                val words = (button.transformationMethod?.getTransformation(button.text, button) ?: button.text).split(' ')
                val lineWidth = button.width - button.paddingLeft - button.paddingRight
                assertTrue("${button.text}: no word broken", words.all { 0.6f * it.length * button.textSize <= lineWidth })
                val lines = words.fold(mutableListOf<String>()) { lines, word ->
                    if (lines.isNotEmpty() && 0.6f * (lines.last().length + 1 + word.length) * button.textSize <= lineWidth) {
                        lines[lines.lastIndex] += " $word"
                    } else {
                        lines += word
                    }
                    lines
                }
                button.minHeight = lines.size * button.lineHeight + button.paddingTop + button.paddingBottom
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            for (button in listOf(female, male, notSelected)) {
                assertTrue("${button.text} shows its lines whole", button.height >= button.minHeight &&
                    button.top >= 0 && button.bottom <= (button.parent as View).height)
            }
            assertTrue("Next enabled", privacy.binding.titleText.isEnabled)
            privacy.binding.titleText.finger()
            waitFor { backend.received("POST /accounts/validate/date-of-birth").isNotEmpty() }
            assertTrue(backend.received("POST /accounts/validate/date-of-birth").single().contains("1995"))

            // Email, next: the stand-in mails the sign-up code
            activity.awaitScreen(R.id.signUpEmailFragment)
            val emailError = activity.findViewById<VellenorEditText>(R.id.et_email).findViewById<TextView>(R.id.tv_error_bottom)
            assertTrue("no email error before typing", !emailError.isShown)
            activity.findViewById<VellenorEditText>(R.id.et_email).editText.finger()
            // Backspaces on the focused field, through its input connection
            fun backspaces(count: Int) {
                repeat(count) { activity.window.decorView.findFocus().onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.deleteSurroundingText(1, 0) }
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
            }
            // A letter typed, then erased by a backspace: the empty email's error shows
            activity.keyboard("n")
            backspaces(1)
            assertTrue("the email error after erasing", emailError.isShown && emailError.text.toString() == application.getString(R.string.error_email_empty))
            activity.keyboard("newreader@vellenor.test")
            activity.findViewById<View>(R.id.tv_next).finger()
            activity.awaitScreen(R.id.signUpCodeFragment)
            val mail = awaitValue { backend.mailsTo("newreader@vellenor.test").lastOrNull() }!!

            // The mailed code, next; a password twice, next
            activity.findViewById<VellenorEditText>(R.id.et_code).editText.finger()
            activity.keyboard(Regex("code: (\\S+)").find(mail)!!.groupValues[1])
            activity.findViewById<View>(R.id.tv_next).finger()
            activity.awaitScreen(R.id.signUpPasswordFragment)
            activity.findViewById<VellenorEditText>(R.id.et_password).editText.finger()
            activity.keyboard("Newbie!2468")
            activity.findViewById<VellenorEditText>(R.id.et_password_re).editText.finger()
            activity.keyboard("Newbie!2468")
            activity.findViewById<View>(R.id.tv_next).finger()

            // The profile step: a nickname, next: the account is made at the stand-in
            val profile = activity.awaitScreen(R.id.profileFragment) as ProfileFragment
            val error = profile.binding.input.findViewById<TextView>(R.id.tv_error_bottom)
            assertTrue("no error before typing", !error.isShown)
            profile.binding.input.editText.finger()
            // A nickname typed, then erased as a keyboard's backspace does: the empty nickname's error shows
            activity.keyboard("Newbie")
            backspaces(6)
            assertTrue("the error after erasing", error.isShown && error.text.toString() == application.getString(R.string.error_nickname_empty))
            activity.keyboard("Newbie")
            // An album picture, through the gallery and the preview's "Select", then "Complete sign-up"
            activity.chooseFromAlbum(profile).picture().photoView.finger()
            (activity.awaitScreen(R.id.profilePreviewFragment) as ProfilePreviewFragment).confirmButton!!.finger()
            (activity.awaitScreen(R.id.profileFragment) as ProfileFragment).binding.label.finger()
            waitFor { backend.received("POST /accounts/sign-up/local").isNotEmpty() }
            val sent = backend.received("POST /accounts/sign-up/local").single()
            assertTrue(sent, sent.contains("newreader@vellenor.test") && sent.contains("Newbie"))
            // The account the stand-in made has the uploaded picture
            waitFor { component.userSession.get().accessToken.isNotEmpty() }
            val image = (component.userDataSource.get().getMe().await() as ResponseResult.Success).data.profile.profileImageUrl
            assertTrue(image, image.startsWith(backend.baseUrl() + "files/"))
        }
    }
}
