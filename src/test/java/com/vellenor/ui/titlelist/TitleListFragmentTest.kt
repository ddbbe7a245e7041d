package com.vellenor.ui.titlelist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.vellenor.R
import com.vellenor.testing.findTextView
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.awaitText
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The title list tab, tapped in home's bottom navigation, and its completed titles page,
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

    /**
     * The sort: a tap on the Monday list's sort label opens the sort sheet; Latest, chosen,
     * lists the titles by their latest episode (Night Harbor's is newer) and the label says so.
     */
    @Test
    fun theSortSheetReordersTheList() {
        launchMain().use { controller ->
            val page = controller.get().openTitleList().openPage("Mon", "Night Harbor")!! as ViewGroup
            val list = page.findViewById<RecyclerView>(R.id.rv_title)
            assertEquals("Salt and Paper", names(list).first())
            val label = page.findViewById<View>(R.id.tv_sort)
            label.finger()
            val sheet = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findTextView("Latest") }
            assertNotNull("the sort sheet shows", sheet)
            sheet!!.performClick()
            waitFor { names(list).firstOrNull() == "Night Harbor" }
            assertEquals(listOf("Night Harbor", "Salt and Paper"), names(list))
            assertEquals("Latest", page.findViewById<TextView>(R.id.tv_sort).text.toString())
        }
    }

    /** The New page: it lists the title the stand-in marks new. */
    @Test
    fun theNewPageListsTheNewTitle() {
        launchMain().use { controller ->
            assertNotNull("the new title shows", controller.get().openTitleList().openPage("New", "Night Harbor"))
        }
    }

    /** The shown names of the list's titles, in order. */
    private fun names(list: RecyclerView) = list.children.mapNotNull { row ->
        listOf("Night Harbor", "Salt and Paper").firstOrNull { name -> row.findTextView(name) != null || row.findTextView("\u6853$name") != null }
    }.toList()
}
