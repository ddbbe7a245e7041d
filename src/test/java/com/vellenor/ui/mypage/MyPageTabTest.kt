package com.vellenor.ui.mypage

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home's My page tab, tapped as a reader taps it. */
fun MainActivity.openMyPage() {
    skipUpdate()
    val tabs = awaitValue { findViewById<BottomNavigationView>(R.id.bottom_navigation) }!!
    tabs.findViewById<View>(R.id.myPageFragment).performClick()
}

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
}
