/*
 * Drives profile edit from MainActivity with a signed-in reader. The test opens my page, taps the
 * icon into profile edit, taps the image to open a dialog, and picks its character option. It then
 * taps character 5 in the character list, which returns to profile edit, and saves. The list is
 * searched through its data bindings rather than by position, so the test does not depend on how
 * groups and characters are laid out.
 */
package com.vellenor.ui.signupcharacter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.character.CharacterItem
import app.databinding.ProfileCharacterItemBinding
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.openMyPage
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.profile.ProfileFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** From MainActivity: the character step of profile edit (and of sign-up's profile step). */
class CharacterFromMainTest : AppTest() {

    /**
     * Profile edit's "Choose a character" lists the character groups; the character tapped comes
     * back to profile edit, whose save sends its id to the stand-in.
     */
    @Test
    fun profileEditSendsThePickedCharacter() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage().binding.iconView.performClick()
            (activity.awaitScreen(R.id.profileFragment) as ProfileFragment).binding.image.performClick()
            // Only dialogs still showing are searched, because ShadowDialog.getShownDialogs also
            // keeps dialogs that were shown and later dismissed.
            var choice: View? = awaitValue {
                ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findText(application.getString(R.string.profile_image_from_character)) }
            }
            // The matched text may be a label inside a clickable row, so the loop climbs to the
            // nearest ancestor with a click listener; if there is none, choice ends null and the
            // !! below fails the test.
            while (choice != null && !choice.hasOnClickListeners()) choice = choice.parent as? View
            choice!!.performClick()
            val list = (activity.awaitScreen(R.id.characterFragment) as CharacterFragment).binding.recyclerView
            // Walks the view tree depth-first and collects each view bound to
            // ProfileCharacterItemBinding, so cells inside nested lists are reached too; unbound
            // views add nothing.
            fun cells(view: View): List<ProfileCharacterItemBinding> =
                listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view) as? ProfileCharacterItemBinding) +
                    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { cells(group.getChildAt(it)) } } ?: emptyList())
            // The cast accepts null and the id is compared null-safely, so cells not yet bound are
            // skipped and awaitValue retries until character 5 is laid out.
            val city = awaitValue { cells(list).firstOrNull { (it.mExtraView as CharacterItem?)?.profileCharacter?.id == 5L } }!!
            city.characterIcon.performClick()
            val edit = activity.awaitScreen(R.id.profileFragment) as ProfileFragment
            edit.binding.label.performClick()
            waitFor { backend.received("PUT /users/profile").isNotEmpty() }
            // single() throws on zero or on more than one PUT, so this also checks the save was
            // sent exactly once.
            val sent = backend.received("PUT /users/profile").single()
            assertTrue(sent, sent.contains("\"profileId\":5"))
        }
    }
}
