package com.vellenor.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home3.LotteryThemeDialog
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.find
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.ui.account.signInReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The lottery row of home's feed (stand-in's HOME_LOTTERY item), tapped by a signed-in
 * reader, draws a title at the stand-in and opens the scratch card dialog on it.
 */
class LotteryTest : AppTest() {

    @Test
    fun lotteryRowOpensScratchCardOnDrawnTitle() {
        signInReader()
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            // Waits until the list exists and has rows, since scrolling to itemCount - 1 needs at
            // least one row.
            val list = awaitValue { activity.findViewById<RecyclerView>(R.id.rv_main)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            val subject = activity.awaitText("Scratch for today's lucky title")
            assertNotNull("the lottery row shows", subject)
            ((subject!!.parent as ViewGroup).getChildAt(1) as View).performClick()
            val dialog = awaitValue { activity.supportFragmentManager.find(LotteryThemeDialog::class.java) }!!
            // States with an empty thumbnail are skipped; for a drawn title id of 7 the expected
            // cover is the base URL followed by img/600x800/title7.png.
            val drawn = dialog.viewModel.selectedTheme.await { it.lotteryTitle.thumbnail.isNotEmpty() }!!.lotteryTitle
            assertTrue("the title is drawn at the stand-in", backend.received("GET /titles/random").isNotEmpty())
            assertEquals("the card shows the drawn title's cover",
                backend.baseUrl() + "img/600x800/title${drawn.titleId}.png", drawn.thumbnail)
        }
    }
}
