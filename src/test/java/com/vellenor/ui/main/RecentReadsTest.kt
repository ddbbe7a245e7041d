package com.vellenor.ui.main

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.ui.episode.awaitViewer
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Job 6, home's recent reads, against a stand-in of its own (the read stays recorded there). */
class RecentReadsTest : AppTest() {

    /**
     * A signed-in reader reads episode 101 to its end: the viewer reports the read
     * (POST /users/episode-read), and home shows the episode among the recent reads.
     */
    @Test
    fun aReadEpisodeShowsInHomesRecentReads() {
        signIn()
        launchMain("vellenor://episode/101").use { controller ->
            controller.get().awaitViewer().binding.rvEpisode.scrollToPosition(3)
            waitFor { backend.received("POST /users/episode-read").any { "\"endRead\":true" in it } }
        }
        println("DEBUG posts=${backend.received("POST /users/episode-read")} home=${backend.received("GET /home")} ${backend.received("GET /homes")}")
        launchMain().use { controller ->
            waitFor { false }
            fun texts(v: android.view.View): List<String> = when (v) { is android.widget.TextView -> listOf(v.text.toString()); is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }; else -> emptyList() }
            println("DEBUG texts=${texts(controller.get().window.decorView)}")
            assertNotNull("the read episode shows in the recent reads", controller.get().awaitText("Episode 1. The first bottle"))
        }
    }
}
