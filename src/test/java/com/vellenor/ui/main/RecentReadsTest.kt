package com.vellenor.ui.main

import android.widget.TextView
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.episode.awaitViewer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home's recent reads: the read the server keeps for them, against a stand-in of its own. */
class RecentReadsTest : AppTest() {

    /**
     * A signed-in reader reads episode 101 to its end: the viewer reports the read to its end
     * (POST /users/episode-read with endRead), which the stand-in records; home, opened again,
     * shows the title in its recent-reads row.
     */
    @Test
    fun aTitleReadToTheEndShowsInHomesRecentReads() {
        signIn()
        launchMain("vellenor://episode/101").use { controller ->
            controller.get().awaitViewer().binding.rvEpisode.scrollToPosition(3)
            val read = """{"titleId":1,"episodeId":101,"episodeNumber":1,"endRead":true}"""
            waitFor { read in backend.received("POST /users/episode-read") }
            assertTrue("the stand-in got the read to the end", read in backend.received("POST /users/episode-read"))
        }
        // Home, opened again (past the splash's update offer), shows the read title in its recent-reads row.
        launchMain().use { controller ->
            skipUpdate()
            val row = awaitValue { controller.get().findViewById<TextView>(R.id.tv_recent_title)?.takeIf { it.text == "Night Harbor" } }
            assertNotNull("home's recent reads show the title read", row)
        }
    }
}
