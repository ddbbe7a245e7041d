package com.vellenor.ui.creatorsearchresult

import android.view.View
import app.hilt.MoreActionDialogFragment
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.findTextView
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.ui.account.awaitComposeText
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.shown
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.account.tap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * On Night Harbor's page the reader taps its creator's name, then "See the creator's
 * titles" in the creator's sheet; the creator result lists Mina Seo's two titles from the stand-in,
 * then the titles of other creators that readers also read (a tall screen shows the whole list).
 */
class PelveViaResultTest : AppTest() {

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun creatorNameOpensTheCreatorsTitles() {
        signInReader()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            assertNotNull("the title shows", activity.awaitText("Night Harbor"))
            activity.tap("Mina Seo")
            val title = activity.shown!!
            val item = awaitValue { title.childFragmentManager.fragments.filterIsInstance<MoreActionDialogFragment>().firstOrNull()?.view?.findTextView("See the creator's titles") }
            generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            assertNotNull("the creator result opens", activity.awaitScreen(R.id.pelveViaResultFragment))
            assertNotNull("its bar names the creator", activity.awaitComposeText("Mina Seo's titles"))
            assertNotNull("it counts the creator's two titles", activity.awaitComposeText("2 titles"))
            val hers = activity.awaitComposeText("The Last Tram")
            assertNotNull("it lists her other title", hers)
            val other = activity.awaitComposeText("Salt and Paper")
            assertNotNull("readers also read the others' titles", other)
            assertTrue("after hers", hers!!.positionInRoot.y < other!!.positionInRoot.y)
        }
    }
}
