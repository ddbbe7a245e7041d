package com.vellenor.ui.main

import app.analytics.event.DistinctRandomPicker
import app.analytics.event.HomeViewModel2
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.find
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Home's top bar picture. In its own class: home's feed is fetched once per view-model class in a
 * run, as in a process, and MainFragmentTest waits for it.
 */
class TopBarTest : AppTest() {

    /** Home's top bar picture, picked from an empty list of top bars, is the default slogan picture. */
    @Test
    fun noTopBarsGiveTheDefaultPicture() {
        launchMain().use { controller ->
            skipUpdate()
            val main = awaitValue { controller.get().supportFragmentManager.find(MainFragment::class.java)?.takeIf { it.view != null } }!!
            val home = main.viewModel.actions as HomeViewModel2
            assertEquals("the default slogan picture", home.resourcesProvider.getResourceUri(R.drawable.img_home_slogan_default),
                DistinctRandomPicker(home).apply(emptyList()))
        }
    }
}
