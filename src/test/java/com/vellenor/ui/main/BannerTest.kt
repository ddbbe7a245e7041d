package com.vellenor.ui.main

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Job 13: home's banner pager holds the stand-in's two home banners and counts them. */
class BannerTest : AppTest() {

    @Test
    fun homeBannersShowTheirCount() {
        launchMain().use { controller ->
            skipUpdate()
            assertNotNull("the banner counter shows page 1 of 2", controller.get().awaitText("1/2"))
        }
    }
}
