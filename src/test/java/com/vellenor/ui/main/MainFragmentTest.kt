package com.vellenor.ui.main

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Job 6: the home main tab, reached from the launcher, shows the stand-in's home feed. */
class MainFragmentTest : AppTest() {

    @Test
    fun homeShowsTheFeedsMainTheme() {
        launchMain().use { controller ->
            skipUpdate()
            assertNotNull("the main theme of the feed shows", controller.get().awaitText("Today's picks"))
        }
    }
}
