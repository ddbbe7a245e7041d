package com.vellenor.ui.tag

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.launchMain
import org.junit.Assert.assertNotNull
import org.junit.Test

/** A tag link opens the tag's search result, whose page lists the tag's title. */
class TagSearchResultFragmentTest : AppTest() {

    @Test
    fun tagLinkShowsTaggedTitle() {
        launchMain("vellenor://tag/lighthouse").use { controller ->
            val activity = controller.get()
            assertNotNull("the tag's tab shows", activity.awaitText("lighthouse"))
            assertNotNull("the tagged title shows", activity.awaitText("Letters from tomorrow wash ashore."))
        }
    }
}
