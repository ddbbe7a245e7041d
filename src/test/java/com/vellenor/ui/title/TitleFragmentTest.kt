package com.vellenor.ui.title

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreatorBinding
import app.databinding.TitleDescriptionBinding
import app.mapper.TitleListItem
import app.title.TitleAdapter
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.findLayout
import com.vellenor.testing.launchMain
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.vellenor.testing.awaitValue
import com.vellenor.ui.account.awaitDialog
import com.vellenor.ui.account.confirm
import com.vellenor.ui.account.shown
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.awaitScreen
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.shadows.ShadowDialog
import com.vellenor.ui.episode.EpisodeFragment
import backend.Backend
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI

/**
 * A signed-in reader opens a title link; the title's page lists its header (name, creator,
 * description) and, scrolled down, its episodes from the stand-in.
 */
class TitleFragmentTest : AppTest() {

    /**
     * Title 2 carries episode 201 (free) and episode 202 (paid), and each row has to show once it
     * is scrolled to.
     */
    @Test
    fun titleLinkShowsTheTitlesEpisodes() {
        signIn()
        launchMain("vellenor://title/2").use { controller ->
            val activity = controller.get()
            assertNotNull("the title's name shows", activity.awaitText("Salt and Paper"))
            assertNotNull("its creator shows", activity.awaitText("Jun Park"))
            // scrollToEpisode polls until row 201 is in the adapter, so this line also waits for
            // the episode list to arrive, not only the header.
            assertNotNull("the free episode shows", activity.scrollToEpisode(201).awaitText("Episode 1. Flour storm"))
            assertNotNull("the paid episode shows", activity.scrollToEpisode(202).awaitText("Episode 2. Crust"))
        }
    }

    /** Once the stand-in answers, the title's page shows its header and episodes, its placeholder gone. */
    @Test
    fun loadedTitleDropsItsPlaceholder() {
        // No signIn here, so the title page loads for a signed-out reader.
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            assertTrue("the title's name shows", activity.awaitText("Night Harbor")!!.isShown)
            // The search covers the whole decor view, so a placeholder left anywhere on screen
            // fails the check.
            assertNull("the placeholder is gone", activity.window.decorView.findLayout(R.layout.placeholder_title))
            assertTrue("an episode shows", activity.scrollToEpisode(101).awaitText("Episode 1. The first bottle")!!.isShown)
        }
    }

    /** A title's notice and ad-guide words show above its episodes; its not-yet-free preview episode folds under the previews' header. */
    @Test
    fun noticeAndFoldedPreviewEpisodes() {
        signIn()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            assertNotNull("the title shows", activity.awaitText("Night Harbor"))
            val list = activity.findViewById<RecyclerView>(R.id.rv_episode)
            // Positions come from the adapter's data rather than from views, because rows below
            // the screen are not laid out yet.
            val rows = (list.adapter as TitleAdapter).currentList
            // If no row of that type exists, indexOfFirst gives -1, and the awaitText that follows
            // is what fails.
            list.scrollToPosition(rows.indexOfFirst { it is TitleListItem.NoticeItem })
            assertNotNull("the notice shows", activity.awaitText("New episodes every Monday."))
            list.scrollToPosition(rows.indexOfFirst { it is TitleListItem.CoinAdGuideItem })
            assertNotNull("the ad-guide row tells that its episodes can be read after an ad",
                activity.awaitText("Episodes marked with the ad coin can be read after watching an ad."))
            list.scrollToPosition(rows.indexOfFirst { it is TitleListItem.PreviewEpisodesHeaderItem })
            assertNotNull("the previews' header counts one episode", activity.awaitText("1 preview episodes"))
            // Title 1 has episodes 101 and 102 (FREE) and 103 (PREVIEW), as TitleViewModelTest
            // shows. Only 101 and 102 become EpisodeItem rows, while 103 is folded under the
            // previews' header, which counts 1.
            assertEquals("the preview episode is folded", listOf(101L, 102L),
                rows.filterIsInstance<TitleListItem.EpisodeItem>().map { it.episode.id })
            assertNotNull("the free episodes show", activity.scrollToEpisode(102).awaitText("Episode 2. Low tide"))
        }
    }

    /** A title of two seasons heads each season's episodes with its season row; its creator shows in the creators' row. */
    @Test
    fun twoSeasonTitleShowsItsSeasonRows() {
        signIn()
        launchMain("vellenor://title/3").use { controller ->
            val activity = controller.get()
            val creator = activity.awaitText("Mina Seo")!!
            // findBinding searches upward from the TextView to the binding of the layout that
            // contains it, so the binding's type shows which kind of row holds the creator's name.
            assertTrue("the creator's name is in a creator row", DataBindingUtil.findBinding<ViewDataBinding>(creator) is CreatorBinding)
            val list = activity.findViewById<RecyclerView>(R.id.rv_episode)
            val rows = (list.adapter as TitleAdapter).currentList
            // indexOfLast picks the last season row, which is Season 2 in this two-season title.
            list.scrollToPosition(rows.indexOfLast { it is TitleListItem.SeasonItem })
            val season = activity.awaitText("Season 2")!!
            assertTrue("in a season row", DataBindingUtil.findBinding<ViewDataBinding>(season) is TitleDescriptionBinding)
            assertNotNull("above its episode", activity.scrollToEpisode(302).awaitText("The night shift"))
        }
    }

    /** Tapping a free episode's row (Yes to the dialog it asks first on mobile data) opens the viewer on its cuts. */
    @Test
    fun tappingAnEpisodeRowOpensTheViewer() {
        signIn()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            assertNotNull("the title shows", activity.awaitText("Night Harbor"))
            val row = activity.scrollToEpisode(101).awaitText("Episode 1. The first bottle")!!
            // The TextView itself has no click listener, so this walks up its parents to the first
            // view that has one and clicks it, the way a tap on the text reaches the row.
            generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            awaitDialog("Notification settings")!!.confirm()
            // Polls the shown screen until it is an EpisodeFragment; the !! fails the test if it
            // never becomes one.
            val viewer = awaitValue { activity.shown as? EpisodeFragment }!!
            // Counts the adapter positions whose view type equals the item_episode_image_vertical
            // layout id. takeIf(> 0) keeps awaitValue polling while the adapter is missing or
            // still empty, so this waits for the cuts instead of reading 0.
            val cuts = awaitValue { viewer.binding.rvEpisode.adapter?.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == R.layout.item_episode_image_vertical } }?.takeIf { it > 0 } }
            assertEquals("episode 101's three cuts show", 3, cuts)
            // Scrolls to position 3 so the row that carries the creator's comment is bound and its
            // text can be found.
            viewer.binding.rvEpisode.scrollToPosition(3)
            assertNotNull("its creator's comment shows", activity.awaitText("Thanks for reading!"))
        }
    }

    /**
     * A signed-in reader who opens a title is asked once whether to get new episode alerts,
     * its list laid out below and scrolled to an episode; back from the episode, not again.
     */
    @Test
    fun newEpisodeAlertsAreAskedOnce() {
        signIn()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            val alerts = activity.getString(R.string.pick_push_agreement_dialog_title)
            // This is a local function so that each call counts again. It counts every recorded
            // MaterialDialog that is still showing and contains the alerts title, so a second copy
            // of the dialog would make the count 2.
            fun asked() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().count { it.isShowing && it.view.findText(alerts) != null }
            assertNotNull("the title shows", activity.awaitText("Night Harbor"))
            assertNotNull("the alerts dialog shows", awaitDialog(alerts))
            val row = activity.scrollToEpisode(101).awaitText("Episode 1. The first bottle")!!
            // This runs after the scroll, so a dialog raised again while the list lays out would
            // already show up here.
            assertEquals("asked once", 1, asked())
            generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            awaitDialog("Notification settings")!!.confirm()
            awaitValue { activity.shown as? EpisodeFragment }!!
            // Back leaves the viewer. The title screen comes back, and it must not raise a second
            // alerts dialog.
            activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull("back on the title", activity.awaitScreen(R.id.titleFragment))
            assertNotNull("its list shows", activity.awaitText("Episode 1. The first bottle"))
            assertEquals("not asked again", 1, asked())
        }
    }

    /** A title that failed to load (the stand-in answering 500) shows as a first open does once its Retry is tapped. */
    @Test
    fun failedTitleComesBackWithItsRetry() {
        // The app keeps its base URL, so a server bound to the same port takes over every request
        // without reconfiguring anything.
        val port = URI(backend.baseUrl()).port
        backend.stop()
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // The "/" context matches every path; each request gets status 500 with a length of -1,
        // which means no body.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            // The error dialog is kept as retry, and confirming it later triggers the reload.
            val retry = awaitDialog(activity.getString(R.string.common_error_message))!!
            assertTrue("the placeholder shows", activity.window.decorView.findLayout(R.layout.placeholder_title)!!.isShown)
            // Order matters here: stop(0) frees the port at once so Backend.start can bind it. The
            // new backend must be up before retry.confirm(), or the retry would reach a closed
            // port. It is assigned to backend so later calls in the test use the running server.
            failing.stop(0)
            backend = Backend.start(port)
            retry.confirm()
            assertTrue("the title's name shows", activity.awaitText("Night Harbor")!!.isShown)
            assertNull("the placeholder is gone", activity.window.decorView.findLayout(R.layout.placeholder_title))
            assertTrue("an episode shows", activity.scrollToEpisode(101).awaitText("Episode 1. The first bottle")!!.isShown)
            // Polls until a BannerItems row is present, because the banner can arrive after the
            // header and episodes that the earlier asserts waited for.
            val rows = awaitValue { (activity.findViewById<RecyclerView>(R.id.rv_episode).adapter as TitleAdapter).currentList.takeIf { it.any { row -> row is TitleListItem.BannerItems } } }
            // After the retry, the row count must equal that of a normal first open of title 1,
            // which is 11.
            assertEquals("the banner row is back, the rows of a normal open", 11, rows?.size)
        }
    }
}

/** Scrolls the title's list to the row of the episode [episodeId] once the list holds it, as a reader scrolls down to it. */
internal fun MainActivity.scrollToEpisode(episodeId: Long): MainActivity {
    // Works only for unfolded EpisodeItem rows, so a preview episode folded under its header, such
    // as 103, can never be found here.
    val list = findViewById<RecyclerView>(R.id.rv_episode)
    // takeIf turns the -1 of a missing row into null, so awaitValue keeps polling until the row
    // exists.
    val row = awaitValue { (list.adapter as TitleAdapter).currentList.indexOfFirst { it is TitleListItem.EpisodeItem && it.episode.id == episodeId }.takeIf { it >= 0 } }
    // If awaitValue gives up with null, checkNotNull throws with the episode id in its message.
    list.scrollToPosition(checkNotNull(row) { "episode $episodeId's row is not in the list" })
    // Returns the activity so the call chains straight into awaitText.
    return this
}
