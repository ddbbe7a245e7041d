package com.vellenor.ui.mypage

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.openMyPage
import com.vellenor.ui.account.signInReader
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 33, my page, from MainActivity against the backend stand-in. */
class MyPageTabTest : AppTest() {

    /** The signed-in reader's name, coins (10 purchased, 5 campaign) and picked title (Night Harbor). */
    @Test
    fun myPageTabShowsTheReader() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage()
            assertNotNull("the reader's name shows", activity.awaitText("Reader"))
            val coins = awaitValue { activity.window.decorView.findText(" 15") }
            assertTrue("the coins show: ${coins?.text}", coins?.text?.endsWith(" 15") == true)
            assertNotNull("the picked title shows", awaitValue { activity.window.decorView.findText("Night Harbor") })
        }
    }

    /** A signed-in reader with no picks (the seed's newcomer) sees the empty row, not a crash. */
    @Test
    fun myPageTabShowsNoPicksRow() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage()
            assertNotNull("the empty row shows", awaitValue { activity.window.decorView.findText("No picked titles yet.") })
        }
    }
}
