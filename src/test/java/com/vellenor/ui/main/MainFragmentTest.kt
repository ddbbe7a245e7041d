package com.vellenor.ui.main

import android.view.View
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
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
            val name = controller.get().awaitText("Today's picks")
            assertNotNull("the main theme of the feed shows", name)
            val covers = (name!!.parent as View).findViewById<View>(R.id.rv_title)
            val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
            assertNotNull("the theme's name sits above its covers",
                awaitValue { (name.height > 0 && top(name) + name.height <= top(covers)).takeIf { it } })
        }
    }
}
