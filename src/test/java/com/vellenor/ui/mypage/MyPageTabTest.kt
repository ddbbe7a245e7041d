package com.vellenor.ui.mypage

import android.graphics.Color
import android.os.Looper
import androidx.core.graphics.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.colorBehind
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.fingerTheArrow
import com.vellenor.ui.account.openMyPage
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** My page, from MainActivity against the backend stand-in, on a phone's screen (the header leaves the list room). */
@Config(qualifiers = "w360dp-h720dp")
class MyPageTabTest : AppTest() {

    /** The signed-in reader's name, coins (10 purchased, 5 campaign) and picked title (Night Harbor). */
    @Test
    fun myPageTabShowsTheReader() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage()
            assertNotNull("the reader's name shows", activity.awaitText("Reader"))
            val name = activity.findViewById<android.widget.TextView>(R.id.tv_name)
            assertTrue("the name view holds and draws the name", name.text.toString() == "Reader" && awaitValue { name.height.takeIf { it > 0 } } != null)
            assertEquals("signed in, the sign-in line is hidden", android.view.View.GONE, activity.findViewById<android.view.View>(R.id.tv_sign_in).visibility)
            val coins = awaitValue { activity.window.decorView.findText(" 15") }
            assertTrue("the coins show: ${coins?.text}", coins?.text?.endsWith(" 15") == true)
            assertNotNull("the picked title shows", awaitValue { activity.window.decorView.findText("Night Harbor") })
            val tabs = activity.findViewById<TabLayout>(R.id.tab)
            val labels = listOf(R.string.my_page_tab_pick, R.string.my_page_tab_recent_read, R.string.my_page_tab_my_post).map(activity::getString)
            assertEquals("the tabs read picks, recent reads, my posts", labels, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            assertNotNull("the labels show", activity.window.decorView.findText(labels[2]))
            // A finger on the coin line takes the header's tap area there: the coin shop
            activity.findViewById<android.view.View>(R.id.tv_coin).finger()
            assertNotNull("the coin line opens the coin shop", activity.awaitScreen(R.id.coinFragment))
            // The coin screen's top bar arrow leaves as Back does: my page again
            activity.fingerTheArrow()
            assertNotNull("the coin screen's arrow shows my page", awaitValue { activity.findViewById<android.view.View>(R.id.tv_coin)?.takeIf { it.isShown } })
        }
    }

    /** Signed out, a finger on the header's tap area opens sign-in once: Back shows my page, and sign-in stays closed. */
    @Test
    @Config(qualifiers = "+night")
    fun signedOutSignInOpensOncePerTap() {
        launchMain().use { controller ->
            val activity = controller.get()
            // Under "Please sign in" the sign-in line reads its prompt, and a finger on it opens sign-in
            val signIn = activity.openMyPage().requireView().findViewById<android.widget.TextView>(R.id.tv_sign_in)
            val prompt = activity.getString(R.string.sign_in)
            assertTrue("the sign-in line reads \"$prompt\": '${signIn.text}'", prompt.isNotEmpty() && awaitValue { signIn.takeIf { it.isShown && it.text.toString() == prompt } } != null)
            // Over a black window (a phone's window is opaque), the name line, the sign-in line and the counts sit on white
            activity.window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.BLACK))
            for (id in listOf(R.id.tv_name, R.id.tv_sign_in, R.id.tv_post_count, R.id.tv_follower_count, R.id.tv_following_count)) {
                val text = awaitValue { activity.findViewById<android.widget.TextView>(id).takeIf { it.isShown && it.text.isNotEmpty() } }!!
                assertEquals("'${text.text}' sits on white, not #${Integer.toHexString(text.colorBehind)}", Color.WHITE, text.colorBehind)
            }
            // On a phone in dark mode (this test runs under "night") the theme's texts still read dark on that white
            for (text in listOf(activity.findViewById<android.widget.TextView>(R.id.tv_name), signIn)) {
                assertTrue("'${text.text}' reads dark, not #${Integer.toHexString(text.currentTextColor)}", ColorUtils.calculateContrast(text.currentTextColor, text.colorBehind) >= 4.5)
            }
            signIn.finger()
            assertNotNull("sign-in opens", activity.awaitScreen(R.id.signInFragment))
            activity.onBackPressed()
            activity.awaitScreen(R.id.homeFragment)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("Back stays on home", R.id.homeFragment, activity.navController.currentDestination?.id)
            assertNotNull("my page shows again", awaitValue { activity.findViewById<android.view.View>(R.id.rv_my_page) })
        }
    }

    /** A signed-in reader with no picks (the seed's newcomer) sees the empty row with its guide picture, not a crash. */
    @Test
    fun myPageTabShowsNoPicksRow() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage()
            val empty = awaitValue { activity.window.decorView.findText("No picked titles yet.") }!!
            val picture = ((empty.parent as android.view.ViewGroup).getChildAt(0) as android.widget.ImageView).drawable
            assertTrue("the guide picture shows, not $picture", picture != null && picture !is android.graphics.drawable.ColorDrawable)
        }
    }

    /** An episode the reader opened (Night Harbor's episode 1) shows under the recent tab once tapped. */
    @Test
    fun recentTabShowsTheReadEpisode() {
        signInReader()
        component.commentUseCase.get().fetchEpisode(101, false).awaitFirst()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPageTab(1)
            assertNotNull("the read episode shows", awaitValue { activity.window.decorView.findText("Episode 1. The first bottle") })
            assertNotNull("its read date shows", awaitValue { activity.window.decorView.findText("Today") })
        }
    }

    /** The reader has read no episode yet (seed): the recent tab's empty row shows its guide picture. */
    @Test
    fun recentTabShowsTheEmptyGuide() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPageTab(1)
            val empty = awaitValue { activity.window.decorView.findText(activity.getString(R.string.recent_read_comic_empty)) }!!
            val picture = ((empty.parent as android.view.ViewGroup).getChildAt(0) as android.widget.ImageView).drawable
            assertTrue("the guide picture shows, not $picture", picture != null && picture !is android.graphics.drawable.ColorDrawable)
        }
    }

    /** The reader has written no talk post (seed): tapping the my-posts tab shows the empty row. */
    @Test
    fun myPostsTabShowsTheEmptyRow() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPageTab(2)
            val empty = activity.getString(R.string.my_zenrerex_post_empty)
            assertNotNull("the empty row shows", awaitValue { activity.window.decorView.findText(empty) })
        }
    }
}

/** My page's tab at [index], tapped once the page settles: 300 ms after it opens, it puts its first tab forward. */
private fun MainActivity.openMyPageTab(index: Int) {
    openMyPage()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    findViewById<TabLayout>(R.id.tab).getTabAt(index)!!.view.performClick()
}
