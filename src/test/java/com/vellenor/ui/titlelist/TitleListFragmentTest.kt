package com.vellenor.ui.titlelist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.awaitText
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import java.time.LocalDate
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * Job 7: the title list tab, tapped in home's bottom navigation, and its completed titles page,
 * tapped in turn, lists the stand-in's completed title.
 */
class TitleListFragmentTest : AppTest() {

    /** A shown name may carry its badge glyph in front. */
    private fun View.findName(name: String): TextView? = when (this) {
        is TextView -> takeIf { it.isShown && it.text?.endsWith(name) == true }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findName(name) }
        else -> null
    }

    @Test
    fun titleListTabShowsCompletedTitles() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.titleListFragment) }!!.performClick()
            // The list opens on today's weekday (its route sets it); the reader taps Completed after that
            val titleList = awaitValue { generateSequence(activity.supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
                .flatten().filterIsInstance<TitleListFragment>().firstOrNull { it.view != null } }!!
            waitFor { titleList.binding.pager.currentItem == LocalDate.now().dayOfWeek.ordinal + 1 }
            (awaitValue { activity.awaitText("Completed") }!!.parent as View).performClick()
            val shown = awaitValue { activity.window.decorView.findName("The Last Tram") }
            assertNotNull("the completed title shows", shown)
        }
    }
}
