package com.vellenor.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.widget.VellenorImageView
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The home main tab, reached from the launcher, shows the stand-in's home feed. */
class MainFragmentTest : AppTest() {

    @Test
    fun homeShowsTheFeedsMainTheme() {
        launchMain().use { controller ->
            skipUpdate()
            val name = controller.get().awaitText("Today's picks")
            assertNotNull("the main theme of the feed shows", name)
            val covers = (name!!.parent as View).findViewById<View>(R.id.rv_title)
            // Gives a view's y position in the window; the check also needs the name's height
            // above zero, so it keeps waiting until layout has run.
            val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
            assertNotNull("the theme's name sits above its covers",
                awaitValue { (name.height > 0 && top(name) + name.height <= top(covers)).takeIf { it } })
            // single() fails if that toolbar child holds no VellenorImageView or more than one.
            val topBar = (controller.get().findViewById<ViewGroup>(R.id.toolbar_main).getChildAt(0) as ViewGroup).children.filterIsInstance<VellenorImageView>().single()
            // The request's address shows in its controller's description (Fresco fetches nothing here)
            val answered = "uri=" + backend.baseUrl() + "img/1080x120/topbar.png,"
            assertNotNull("the top bar shows the picture of the stand-in's GET /main/top-bars answer",
                awaitValue { topBar.takeIf { it.controller.toString().contains(answered) } })
        }
    }
}
