package com.vellenor.ui.mypage

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import org.junit.Assert.assertNotNull
import org.junit.Test

class MyPageTabTest : AppTest() {
    @Test
    fun myPageTabShowsTheReader() {
        signIn()
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            val tabs = awaitValue { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation) }!!
            tabs.findViewById<View>(R.id.myPageFragment).performClick()
            assertNotNull("the reader's name shows", activity.awaitText("Reader"))
        }
    }
}
