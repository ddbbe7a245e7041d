package com.vellenor.ui.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.vellenor.R
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.findTextView
import com.vellenor.testing.launchMain
import com.vellenor.testing.settle
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.tap
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import search.SearchListItem
import java.util.concurrent.atomic.AtomicInteger

/**
 * The search tab, tapped in home's bottom navigation, opens on the recommended tags; a
 * keyword typed into the field and sent with the keyboard's search key lists the titles the
 * stand-in found. A vellenor://search/{keyword} link opens the tab on its keyword.
 */
class SearchFragmentTest : AppTest() {

    @Test
    fun typedKeywordShowsFoundTitle() {
        launchMain().use { controller ->
            val activity = controller.get()
            val field = activity.openSearchTab()
            field.requestFocus()
            field.setText("harbor")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertNotNull("the found title shows", activity.awaitText("Night Harbor"))
            assertNotNull("with its creator", activity.awaitText("Mina Seo"))
        }
    }

    @Test
    fun searchLinkSearchesItsKeyword() {
        val searched = backend.received("GET /search").size
        val counting = countTagWrites()
        launchMain("vellenor://search/bakery").use { controller ->
            val field = awaitValue { controller.get().findViewById<EditText>(R.id.search_edit)?.takeIf { it.text.toString() == "bakery" } }
            assertNotNull("the link's keyword fills the field", field)
            waitFor { backend.received("GET /search").size > searched }
            assertTrue("the keyword is searched at the stand-in", backend.received("GET /search").size > searched)
            assertNotNull("the found title shows in the results", awaitValue { field!!.resultList().findTextView("Salt and Paper") })
            // The recommended tags the tab fetched as it opened are stored (after the results came).
            waitFor { tagWrites.get() > 1 }
            assertTrue("the results stay once the tab's fetched tags are stored", field!!.showsResult("Salt and Paper"))
        }
        counting.dispose()
    }

    /** A found title, tapped, opens the title screen; back returns to the search tab with its results. */
    @Test
    fun backFromAFoundTitleReturnsToTheResults() {
        launchMain().use { controller ->
            val activity = controller.get()
            val field = activity.openSearchTab()
            field.setText("sea")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            activity.tap("Salt and Paper")
            assertNotNull("the title screen opens", activity.awaitScreen(R.id.titleFragment))
            val counting = countTagWrites()
            waitFor { tagWrites.get() > 0 }
            activity.onBackPressedDispatcher.onBackPressed()
            activity.awaitScreen(R.id.homeFragment)
            val fieldAgain = awaitValue { activity.findViewById<EditText>(R.id.search_edit)?.takeIf { it.isShown } }
            assertEquals("the field keeps the keyword", "sea", fieldAgain!!.text.toString())
            // The tab's view, made again, fetches the recommended tags again and stores them.
            waitFor { tagWrites.get() > 1 }
            counting.dispose()
            assertTrue("back shows the search results again", fieldAgain.showsResult("Salt and Paper"))
            assertNotNull("in the list", awaitValue { fieldAgain.resultList().findTextView("Salt and Paper") })
        }
    }

    /**
     * The results' count header, drawn in a row the history's keywords had (the history shown, then the results of a
     * keyword typed letter by letter), searches nothing when tapped: the results stay.
     */
    @Test
    fun resultsHeaderTapKeepsTheResults() {
        listOf("harbor", "tram").forEach { component.genreUseCase.get().saveSearchHistory(it) }
        launchMain().use { controller ->
            val activity = controller.get()
            val field = activity.openSearchTab()
            field.requestFocus()
            val list = awaitValue { field.resultList().takeIf { it.findTextView("harbor") != null } } as RecyclerView
            for ((typed, shown) in listOf("s" to "The Last Tram", "sea" to "Salt and Paper")) {
                field.setText(typed)
                waitFor { field.showsResult(shown) && field.showsResult("The Last Tram") == (typed == "s") && !list.isAnimating }
            }
            val searched = backend.received("GET /search").size
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
            assertEquals("the field keeps its keyword", "sea", field.text.toString())
            assertEquals("nothing is searched", searched, backend.received("GET /search").size)
            assertTrue("the results stay", field.showsResult("Salt and Paper"))
        }
    }

    /** The list under the search field: the tags, the history or the results. */
    private fun EditText.resultList() = (parent as ViewGroup).children.first { it is RecyclerView }

    /** Whether the search tab's items state (what its list shows) holds the found title [name]. */
    private fun EditText.showsResult(name: String) =
        findFragment<SearchFragment>().viewModel.searchItemsState.value!!.items.any { (it as? SearchListItem.Result)?.response?.name == name }

    /** Reads of the stored recommended tags: one now, one more each time they are stored. */
    private val tagWrites = AtomicInteger()

    private fun countTagWrites() =
        component.genreUseCase.get().getSearchTags(SearchTag.Type.Recommended).subscribe { tagWrites.incrementAndGet() }
}

/** Home's search tab, tapped past the update offer: its field, once the recommended tags show. */
private fun MainActivity.openSearchTab(): EditText {
    skipUpdate()
    awaitValue { findViewById<View>(R.id.searchFragment) }!!.performClick()
    assertNotNull("the recommended tags show", awaitText("lighthouse"))
    return findViewById(R.id.search_edit)
}
