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
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * Job 10: the search tab, tapped in home's bottom navigation, opens on the recommended tags; a
 * keyword typed into the field and sent with the keyboard's search key lists the titles the
 * stand-in found.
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
}
