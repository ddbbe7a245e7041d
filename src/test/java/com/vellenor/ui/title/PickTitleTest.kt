package com.vellenor.ui.title

import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.openMyPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A reader with no picks (the seed's newcomer) picks Salt and Paper with its title screen's
 * pick button; the stand-in keeps the pick, and my page (the title screen's My page tab) lists it.
 */
class PickTitleTest : AppTest() {

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: my page's header leaves its list room
    fun pickedTitleShowsOnMyPage() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://title/2").use { controller ->
            val activity = controller.get()
            assertNotNull("the title shows", activity.awaitText("Salt and Paper"))
            val pick = awaitValue { activity.findViewById<android.view.View>(R.id.btn_pick) }!!
            pick.performClick()
            waitFor { backend.received("POST /users/picks/titles/2").isNotEmpty() }
            assertEquals("the pick reached the stand-in", 1, backend.received("POST /users/picks/titles/2").size)
            assertNotNull("the button shows it picked", awaitValue { pick.takeIf { it.isSelected } })
            val myPage = activity.openMyPage()
            assertNotNull("my page lists the pick", awaitValue { myPage.requireView().findText("Salt and Paper") })
        }
    }

    /** Signed out, the title shows its header and episodes, the pick button not picked; a tap on it leads to sign-in. */
    @Test
    fun signedOutReaderSeesTheTitleAndIsSentToSignInByThePickButton() {
        launchMain("vellenor://title/3").use { controller ->
            val activity = controller.get()
            assertNotNull("the title's header shows", activity.awaitText("Mina Seo"))
            assertNotNull("its episodes show", activity.scrollToEpisode(302).awaitText("The night shift"))
            val pick = activity.findViewById<android.view.View>(R.id.btn_pick)
            assertFalse("the pick button shows not picked", pick.isSelected)
            pick.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.signInFragment }
            assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)
            assertTrue("no pick reached the stand-in", backend.received("POST /users/picks/titles/3").isEmpty())
        }
    }
}
