package com.vellenor.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.tap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 10: the search tab, tapped in home's bottom navigation, opens on the recommended tags; a
 * keyword typed into the field and sent with the keyboard's search key lists the titles the
 * stand-in found. A vellenor://search/{keyword} link opens the tab on its keyword.
 */
class SearchFragmentTest : AppTest() {

    @Test
    fun typedKeywordShowsFoundTitle() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.searchFragment) }!!.performClick()
            assertNotNull("the recommended tags show", activity.awaitText("lighthouse"))
            val field = activity.findViewById<EditText>(R.id.search_edit)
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
        launchMain("vellenor://search/harbor").use { controller ->
            val field = awaitValue { controller.get().findViewById<EditText>(R.id.search_edit)?.takeIf { it.text.toString() == "harbor" } }
            assertNotNull("the link's keyword fills the field", field)
            waitFor { backend.received("GET /search").size > searched }
            assertTrue("the keyword is searched at the stand-in", backend.received("GET /search").size > searched)
        }
    }

    /** A found title, tapped, opens the title screen; back returns to the search tab with its results. */
    @Test
    fun backFromAFoundTitleReturnsToTheResults() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.searchFragment) }!!.performClick()
            activity.awaitText("lighthouse")
            val field = activity.findViewById<EditText>(R.id.search_edit)
            field.setText("harbor")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            activity.awaitText("Mina Seo")
            activity.tap("Night Harbor")
            assertNotNull("the title screen opens", activity.awaitScreen(R.id.titleFragment))
            activity.onBackPressedDispatcher.onBackPressed()
            activity.awaitScreen(R.id.homeFragment)
            assertNotNull("back shows the search results again", activity.awaitText("Mina Seo"))
            assertTrue("on the search tab", activity.findViewById<View>(R.id.search_edit)?.isShown == true)
        }
    }
}
