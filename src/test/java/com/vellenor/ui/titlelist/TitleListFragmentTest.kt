package com.vellenor.ui.titlelist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellenor.R
import com.vellenor.ui.activity.MainActivity
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.awaitText
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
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

    /** The title list tab as the reader taps it in home's bottom navigation: the shown title list. */
    private fun MainActivity.openTitleList(): TitleListFragment {
        skipUpdate()
        awaitValue { findViewById<View>(R.id.titleListFragment) }!!.performClick()
        return awaitValue { generateSequence(supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<TitleListFragment>().firstOrNull { it.view != null } }!!
    }

    /** The title list's tab [name], tapped: its page (the pager on it) once its list shows [shows]. */
    private fun TitleListFragment.openPage(name: String, shows: String): View? {
        val tab = (0 until binding.tabLayout.tabCount).first { binding.tabLayout.getTabAt(it)!!.text == name }
        binding.tabLayout.getTabAt(tab)!!.view.performClick()
        return awaitValue { childFragmentManager.findFragmentByTag("f$tab")?.view?.takeIf { binding.pager.currentItem == tab && it.findName(shows) != null } }
    }

    @Test
    fun titleListTabShowsCompletedTitles() {
        launchMain().use { controller ->
            // The tab opens on the page its route sets; the reader taps Completed, and the wait holds
            // until the pager shows that page with its list
            assertNotNull("the completed title shows", controller.get().openTitleList().openPage("Completed", "The Last Tram"))
        }
    }
}
