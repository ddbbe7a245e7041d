package com.vellenor.ui.episode

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import android.widget.ImageButton
import androidx.core.view.children
import com.vellenor.testing.awaitShared
import com.vellenor.testing.spinnerLeft
import com.vellenor.testing.findTextView
import com.vellenor.testing.colorBehind
import com.vellenor.testing.backgroundColor
import com.vellenor.testing.finger
import com.vellenor.testing.keyboard
import com.google.android.material.slider.Slider
import com.vellenor.ui.comment.CommentFragment
import com.vellenor.ui.title.TitleFragment
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.pressBack
import com.vellenor.testing.waitFor
import com.vellenor.testing.dragToTheEnd
import com.vellenor.testing.bingeOn
import com.vellenor.testing.backFromTheNextEpisodeShows101Shut
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EpisodeItemBinding2
import app.hilt.MoreActionDialogFragment
import com.vellenor.ui.account.awaitComposeText
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.awaitDialog
import com.vellenor.ui.account.confirm
import com.vellenor.ui.account.shown
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.account.tap
import com.vellenor.ui.title.scrollToEpisode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The episode viewer, started from MainActivity as a reader reaches it (an episode link;
 * the title's episode list stays empty for now), against the backend stand-in.
 */
class EpisodeFromMainTest : AppTest() {

    /**
     * An episode link shows the episode's three cuts; scrolled to the end, the creator's comment
     * and the comment count under them.
     */
    @Test
    fun episodeLinkShowsItsCuts() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val fragment = awaitValue {
                activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)
                    ?.childFragmentManager?.primaryNavigationFragment as? EpisodeFragment
            }!!
            val list = fragment.binding.rvEpisode
            val cuts = awaitValue {
                list.adapter?.let { adapter ->
                    (0 until adapter.itemCount).count { adapter.getItemViewType(it) == R.layout.item_episode_image_vertical }
                }?.takeIf { it > 0 }
            }
            assertEquals(3, cuts)
            assertEquals(R.layout.item_episode_image_vertical, list.getChildViewHolder(list.getChildAt(0)).itemViewType)

            list.scrollToPosition(3)
            assertNotNull(activity.awaitText("Thanks for reading!"))
        }
    }

    /** A signed-in reader scrolls the episode to its end: the viewer takes the episode's ad ticket at the stand-in. */
    @Test
    fun readingToTheEndTakesTheAdTicket() {
        signIn()
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val list = activity.awaitViewer().binding.rvEpisode
            list.scrollToPosition(3)
            waitFor { 101L in backend.adTicketsOf("reader01") }
            assertTrue(101L in backend.adTicketsOf("reader01"))
        }
    }

    /**
     * A signed-in reader drags the bottom slider, drags the cuts to their end (the bars show) and likes episode
     * 101 in the viewer's info cell, by finger: the slider moves, the stand-in has the like and the
     * heart shows liked.
     */
    @Test
    fun aSignedInReaderLikesTheEpisode() {
        signIn()
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val viewer = activity.awaitViewer()
            val slider = activity.findViewById<Slider>(R.id.slider)
            slider.finger(slider.width * 0.1f, slider.height / 2f, dx = slider.width * 0.8f)
            assertTrue("the slider moves under a finger", slider.value > 1f)
            // Dragged to the end, the bars show again, and the heart under them takes a finger
            viewer.dragToTheEnd()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals("the bars show at the end", 0f, activity.findViewById<View>(R.id.container_bottom).translationY)
            val title = viewer.binding.toolbarBinding.toolbar.findViewById<TextView>(R.id.toolbar_title)
            assertEquals("the toolbar reads the episode's name", "Episode 1. The first bottle", title?.text?.toString())
            assertEquals("the toolbar paints its item's grey_900 behind the white title", activity.getColor(R.color.grey_900), title.colorBehind)
            val icon = activity.findViewById<ImageView>(R.id.iv_cut_comment)
            assertTrue("the cut comment icon shows on the bar", ColorUtils.calculateContrast(icon.imageTintList?.defaultColor ?: Color.WHITE, icon.colorBehind) >= 3.0)
            awaitValue { activity.findViewById<View>(R.id.layout_like)?.takeIf { it.isShown } }!!.finger()
            waitFor { 101L in backend.likedEpisodesOf("reader01") }
            assertTrue(101L in backend.likedEpisodesOf("reader01"))
            waitFor { activity.findViewById<View>(R.id.iv_like).isSelected }
            assertTrue("the heart shows liked", activity.findViewById<View>(R.id.iv_like).isSelected)
        }
    }

    /** A signed-out reader's heart at the end opens sign-in; Back shows the viewer again, and it stays. */
    @Test
    fun aSignedOutReadersHeartLeadsToSignInAndBack() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            activity.awaitViewer().dragToTheEnd()
            awaitValue { activity.findViewById<View>(R.id.layout_like)?.takeIf { it.isShown } }!!.finger()
            assertNotNull("sign-in opens", activity.awaitScreen(R.id.signInFragment))
            activity.pressBack()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("Back shows the viewer, and it stays", R.id.episodeFragment, activity.navController.currentDestination?.id)
        }
    }

    /** The comment count under the cuts opens the episode's comments, which show its comments. */
    @Test
    fun theCommentCountOpensTheComments() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            activity.awaitViewer().binding.rvEpisode.scrollToPosition(3)
            awaitValue { activity.findViewById<View>(R.id.tv_comment_count)?.takeIf { it.isShown } }!!.performClick()
            val comments = awaitValue {
                activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.fragments
                    .filterIsInstance<CommentFragment>().firstOrNull()?.view?.findTextView("Beautiful colours.")
            }
            assertNotNull("the episode's comments show", comments)
        }
    }

    /**
     * A reader with binge on reads episode 101 to its end and opens its comments at once: 2 s on, the viewer
     * moves on to episode 102 (the comment sheet closes) instead of crashing.
     */
    @Test
    fun movingOnWhileTheCommentsShowOpensTheNextEpisode() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            activity.awaitViewer().bingeOn()
            activity.awaitViewer().binding.rvEpisode.scrollToPosition(3)
            awaitValue { activity.findViewById<View>(R.id.tv_comment_count)?.takeIf { it.isShown } }!!.performClick()
            assertNotNull("the comments show", activity.awaitScreen(R.id.commentFragment))
            val next = awaitValue { (activity.shown as? EpisodeFragment)?.viewModel?.episodeRepository?.screenInfo?.value?.episodeId?.takeIf { it == 102L } }
            assertEquals("the viewer shows the next episode", 102L, next)
            assertEquals(R.id.episodeFragment, activity.navController.currentDestination?.id)
            // The Back key shows episode 101 again, and it stays
            activity.pressBack()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val back = awaitValue { (activity.shown as? EpisodeFragment)?.takeIf { it.view != null }?.viewModel?.episodeRepository?.screenInfo?.value?.episodeId }
            assertEquals("Back shows episode 101", 101L, back)
        }
    }

    /**
     * A reader with binge on drags episode 101 to its end by finger, opens its comments and goes Back; the viewer
     * moves on to 102 as meant. Back shows 101 again, loaded once more, and its comments stay shut.
     */
    @Test
    fun backFromTheNextEpisodeDoesNotReopenTheComments() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            activity.awaitViewer().bingeOn()
            activity.awaitViewer().dragToTheEnd()
            awaitValue { activity.findViewById<View>(R.id.tv_comment_count)?.takeIf { it.isShown } }!!.finger()
            assertNotNull("the comments show", activity.awaitScreen(R.id.commentFragment))
            activity.pressBack()
            assertNotNull("Back shows the viewer", activity.awaitScreen(R.id.episodeFragment))
            activity.backFromTheNextEpisodeShows101Shut()
        }
    }

    /**
     * A signed-in reader opens the cut comment input from the bottom bar on episode 101's first cut,
     * types through the keyboard (the field has the focus as the input opens), registers and drags the cuts on, by finger: the input opens, the stand-in has the cut
     * comment, the cuts scroll. The written comment is in its cut's lanes once, on the first cut (which
     * has the seeded one) and on the second (which has none).
     */
    @Test
    fun aSignedInReaderWritesACutComment() {
        signIn()
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val viewer = activity.awaitViewer()
            activity.findViewById<View>(R.id.iv_cut_comment).finger()
            waitFor { viewer.binding.layoutCommentInput.isShown }
            assertTrue("the cut comment input opens", viewer.binding.layoutCommentInput.isShown)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.keyboard("The lighthouse again!")
            viewer.binding.dimView.finger()
            waitFor { "The lighthouse again!" in backend.commentsBy("reader01") }
            assertTrue("the stand-in has the cut comment", "The lighthouse again!" in backend.commentsBy("reader01"))
            waitFor { viewer.inLanes("The lighthouse again!") > 0 }
            assertEquals("the comment is in its cut's lanes once", 1, viewer.inLanes("The lighthouse again!"))
            val list = viewer.binding.rvEpisode
            // A short drag brings the second cut, which has no comments, under the input; a tap on
            // the cuts brings the bottom bar back.
            list.finger(y = list.height / 2f, dy = -150f)
            list.finger()
            waitFor { viewer.binding.containerBottom.translationY == 0f }
            activity.findViewById<View>(R.id.iv_cut_comment).finger()
            waitFor { viewer.binding.layoutCommentInput.isShown }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.keyboard("Sofie: a gull on the mast")
            viewer.binding.dimView.finger()
            waitFor { viewer.inLanes("Sofie: a gull on the mast") > 0 }
            assertEquals("on a cut with none, the comment is in its lanes once", 1, viewer.inLanes("Sofie: a gull on the mast"))
            list.finger(y = list.height / 2f, dy = -200f)
            assertTrue("the cuts scroll under a finger", list.computeVerticalScrollOffset() > 0)
        }
    }

    /** The cut comment input asks the keyboard for text, as a text field does. */
    @Test
    fun theCutCommentInputIsATextField() {
        launchMain("vellenor://episode/101").use { controller ->
            val field = controller.get().awaitViewer().binding.etCutCommentCut
            assertEquals(android.text.InputType.TYPE_CLASS_TEXT, field.inputType and android.text.InputType.TYPE_MASK_CLASS)
        }
    }

    /** A signed-out reader registers a cut comment the same way: sign-in opens instead. */
    @Test
    fun aSignedOutReadersCutCommentLeadsToSignIn() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val viewer = activity.awaitViewer()
            val cuts = viewer.binding.rvEpisode.layoutManager as LinearLayoutManager
            cuts.scrollToPositionWithOffset(1, 0)
            waitFor { cuts.findFirstVisibleItemPosition() == 1 }
            activity.findViewById<View>(R.id.iv_cut_comment).performClick()
            waitFor { viewer.binding.layoutCommentInput.isShown }
            viewer.binding.etCutCommentCut.setText("The lighthouse again!")
            viewer.binding.dimView.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.signInFragment }
            assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)
        }
    }

    /** The bottom bar shows the episode's cut comment count, as the stand-in counts them. */
    @Test
    fun theBottomBarShowsTheCutCommentCount() {
        val atStandIn = org.json.JSONObject(java.net.URL(backend.baseUrl() + "comments/episodes/101/cuts/total-elements").readText()).getInt("totalElements")
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val count = awaitValue { activity.findViewById<TextView>(R.id.tv_cut_comment_count)?.takeIf { it.text.isNotEmpty() } }
            assertEquals(atStandIn.toString(), count?.text.toString())
        }
    }

    /**
     * A finger tap at the right edge of the horizontal episode 301 opens its next episode, 302.
     * Swiped to its last page and left alone, 301 stays past 3 s (only a vertical episode moves on by itself).
     * Its bar shows neither binge nor auto scroll, nor their words.
     */
    @Test
    fun aTapAtTheRightEdgeOpensTheNextEpisode() {
        launchMain("vellenor://episode/301").use { controller ->
            val activity = controller.get()
            val viewer = awaitValue {
                (activity.shown as? EpisodeFragment)?.takeIf { it.binding.rvEpisode.isHorizontalLayout() && (it.binding.rvEpisode.adapter?.itemCount ?: 0) > 0 }
            }!!
            val list = viewer.binding.rvEpisode
            viewer.awaitGuide()
            // The bar hides binge and auto scroll on a horizontal episode, and their words with them.
            val bar = viewer.binding.toolbarBinding.toolbar
            val onBar = { word: String -> bar.findTextView(word)?.let { generateSequence<View>(it) { v -> v.parent as? View }.takeWhile { v -> v !== bar }.all { v -> v.visibility == View.VISIBLE } } == true }
            assertTrue("Share shows on 301's bar", onBar("Share"))
            for (word in listOf("Binge", "Auto scroll")) assertTrue("$word is hidden on 301's bar", !onBar(word))
            repeat(5) { if (list.canScrollHorizontally(1)) list.finger(x = list.width * 0.8f, dx = -list.width * 0.6f) }
            val until = System.currentTimeMillis() + 3_000
            waitFor { activity.shown !== viewer || System.currentTimeMillis() > until }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue("the last page is shown", !list.canScrollHorizontally(1))
            assertEquals("301's last page stays", 301L, (activity.shown as? EpisodeFragment)?.viewModel?.episodeRepository?.screenInfo?.value?.episodeId)
            list.finger(x = list.width * 0.95f)
            val next = awaitValue { (activity.shown as? EpisodeFragment)?.takeIf { it !== viewer }?.viewModel?.episodeRepository?.screenInfo?.value?.episodeId }
            assertEquals("the viewer shows the next episode", 302L, next)
        }
    }

    /**
     * A reader drags episode 101 to its end by finger: under the info cell, the next-episode row
     * names episode 102, and a finger on it opens it at once (the viewer's own move-on at the end
     * waits 2 s, with binge on only: binge off, 101's end stays past 3 s). Back shows 101 and it stays (the move-on is dropped); the next Back leaves.
     */
    @Test
    fun theNextEpisodeRowAtTheEndOpensTheNextEpisode() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val viewer = activity.awaitViewer()
            viewer.dragToTheEnd()
            val row = awaitValue { viewer.binding.rvEpisode.findTextView("Episode 2. Low tide")?.takeIf { it.isShown } }
            assertNotNull("the next-episode row shows its title", row)
            viewer.awaitGuide()
            val until = System.currentTimeMillis() + 3_000
            waitFor { activity.shown !== viewer || System.currentTimeMillis() > until }
            assertTrue("binge off, 101's end stays past 3 s", activity.shown === viewer)
            row!!.finger()
            assertTrue("the finger opens the next episode at once", (activity.shown as? EpisodeFragment).let { it != null && it !== viewer })
            activity.backFromTheNextEpisodeShows101Shut()
            activity.pressBack()
            assertTrue("the next Back leaves", activity.isFinishing)
        }
    }

    /**
     * The creator's name in episode 101's info cell opens the creator's sheet; its "See the
     * creator's titles" opens the creator result, which lists her other title; back returns
     * to the viewer. At the end, with the bars shown, the name takes a finger.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theCreatorsNameOpensTheCreatorsTitles() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val viewer = activity.awaitViewer()
            viewer.binding.rvEpisode.scrollToPosition(3)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals("the bars show at the end", 0f, activity.findViewById<View>(R.id.container_bottom).translationY)
            awaitValue { activity.window.decorView.findTextView("Mina Seo")?.takeIf { it.isShown } }!!.finger()
            val item = awaitValue { viewer.childFragmentManager.fragments.filterIsInstance<MoreActionDialogFragment>().firstOrNull()?.view?.findTextView("See the creator's titles") }
            generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            assertNotNull("the creator result opens", activity.awaitScreen(R.id.pelveViaResultFragment))
            assertNotNull("it lists her other title", activity.awaitComposeText("The Last Tram"))
            activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull("back shows the viewer again", activity.awaitScreen(R.id.episodeFragment))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** The seeded cut comment of episode 101, on its first cut, flows over that cut as the episode opens. */
    @Test
    fun theSeededCutCommentFlowsOverTheFirstCut() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val cut = awaitValue { (activity.shown as? EpisodeFragment)?.findPageViewHolder(0) }!!
            // Frames come only as the clock moves on (the viewer looks at its visible cuts 50 ms on), so the slide is seen midway
            ShadowChoreographer.setPaused(true)
            val comment = awaitValue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); cut.container.findTextView("Look at that sky.") }
            assertNotNull("the comment flows over the first cut", comment)
        }
    }

    /**
     * Auto scroll on (its button, by finger) moves 101's cuts on by themselves; a finger on the cuts turns
     * it off, and they stay where they are.
     */
    @Test
    fun autoScrollMovesTheCutsUntilATouch() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val list = activity.awaitViewer().binding.rvEpisode
            val button = awaitValue { activity.findViewById<View>(R.id.btn_show_auto_scroll)?.takeIf { it.isShown } }!!
            // Frames come only as the clock moves on (unpaused, the looper would run the scroll to its end at once)
            ShadowChoreographer.setPaused(true)
            button.finger()
            waitFor { button.isSelected }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val moved = list.computeVerticalScrollOffset()
            assertTrue("auto scroll on moves the cuts (at $moved px)", moved > 0 && button.isSelected && list.canScrollVertically(1))
            list.finger()
            assertTrue("a touch turns auto scroll off", !button.isSelected)
            val stopped = list.computeVerticalScrollOffset()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("the cuts stay short of the end after the touch", stopped, list.computeVerticalScrollOffset())
        }
    }

    /** The toolbar's back button leaves the viewer for the title's episode list it was opened from. */
    @Test
    fun theToolbarBackButtonLeavesTheViewer() {
        signInReader()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            activity.awaitText("Night Harbor")
            activity.scrollToEpisode(101).tap("Episode 1. The first bottle")
            awaitDialog("Notification settings")?.confirm()
            val toolbar = awaitValue { (activity.shown as? EpisodeFragment)?.binding?.toolbarBinding?.toolbar }!!
            toolbar.children.first { it is ImageButton }.performClick()
            waitFor { activity.shown is TitleFragment }
            assertTrue("the title's list shows again", activity.shown is TitleFragment)
        }
    }

    /**
     * The bar's Share starts the share sheet with the episode's link; a second on, the spinner it shows first closes,
     * and Back then leaves the viewer for the title's list.
     */
    @Test
    fun shareClosesItsSpinner() {
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            activity.awaitText("Night Harbor")
            activity.scrollToEpisode(101).tap("Episode 1. The first bottle")
            awaitDialog("Notification settings")?.confirm()
            activity.awaitViewer().view!!.findViewById<View>(R.id.btn_share).finger()
            val send = activity.awaitShared()!!
            assertTrue("the share sheet gets the episode's link", send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("vellenor://episode/101"))
            assertNull("the spinner closes", activity.spinnerLeft())
            activity.pressBack()
            waitFor { activity.shown is TitleFragment }
            assertTrue("Back leaves the viewer", activity.shown is TitleFragment)
        }
    }

    /** A vertical episode shows its scroll guide, which fades out after a moment. */
    @Test
    fun theScrollGuideFadesOut() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val guide = awaitValue { activity.findViewById<View>(R.id.iv_cuttoon_guide)?.takeIf { it.isShown } }!!
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("the guide has faded out", 0f, guide.alpha)
        }
    }

    /**
     * The toolbar's binge, auto scroll and share buttons show on the bar under their words; the binge button turns binge
     * reading on: the button shows selected, in another colour, with its toast; 101's end then opens 102 by itself, which shows binge on.
     */
    @Test
    fun bingeButtonTurnsBingeReadingOn() {
        launchMain("vellenor://episode/101").use { controller ->
            val activity = controller.get()
            val binge = awaitValue { activity.findViewById<View>(R.id.btn_binge)?.takeIf { it.isShown } }!!
            for ((id, word) in listOf(R.id.btn_binge to "Binge", R.id.btn_show_auto_scroll to "Auto scroll", R.id.btn_share to "Share")) {
                val button = activity.findViewById<View>(id)
                assertTrue("$word shows on the bar", ColorUtils.calculateContrast(button.backgroundColor, (button.parent as View).colorBehind) >= 3.0)
                assertTrue("$word is written on it", (button.parent as View).findTextView(word)?.isShown == true)
            }
            val off = binge.backgroundColor
            binge.finger()
            assertEquals(activity.getString(R.string.binge_start_toast_message), awaitValue { ShadowToast.getTextOfLatestToast() })
            waitFor { binge.isSelected }
            assertTrue(binge.isSelected)
            assertTrue("binge on shows in another colour", binge.backgroundColor != off)
            val viewer = activity.awaitViewer()
            viewer.dragToTheEnd()
            val next = awaitValue { (activity.shown as? EpisodeFragment)?.takeIf { it !== viewer && it.viewModel.episodeRepository.screenInfo.value?.episodeId == 102L } }
            assertNotNull("with binge on, 101's end opens 102 by itself", next)
            waitFor { next!!.view?.findViewById<View>(R.id.btn_binge)?.isSelected == true }
            assertTrue("102 shows binge on", next!!.view?.findViewById<View>(R.id.btn_binge)?.isSelected == true)
        }
    }

    /**
     * A reader opens episode 101 from its title's list, scrolls to its second cut and goes back:
     * the row shows the progress saved on leaving (2 of 3 cuts), and the episode reopens there.
     */
    @Test
    fun leavingAnEpisodePartwayKeepsItsProgress() {
        signInReader()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            activity.awaitText("Night Harbor")
            activity.scrollToEpisode(101).tap("Episode 1. The first bottle")
            awaitDialog("Notification settings")?.confirm()
            val viewer = activity.awaitViewer()
            val cuts = viewer.binding.rvEpisode.layoutManager as LinearLayoutManager
            cuts.scrollToPositionWithOffset(1, 0)
            waitFor { cuts.findFirstVisibleItemPosition() == 1 }
            activity.onBackPressedDispatcher.onBackPressed()

            val row = awaitValue {
                activity.awaitText("Episode 1. The first bottle")?.let { DataBindingUtil.findBinding<EpisodeItemBinding2>(it) }
                    ?.takeIf { it.overlayBottom.visibility == View.VISIBLE }
            }
            assertNotNull("the row shows the episode's progress", row)
            assertEquals(2f / 3, (row!!.overlayBottom.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth, 0.01f)

            activity.scrollToEpisode(101).tap("Episode 1. The first bottle")
            val reopened = awaitValue { (activity.shown as? EpisodeFragment)?.binding?.rvEpisode?.layoutManager as? LinearLayoutManager }!!
            waitFor { reopened.findFirstVisibleItemPosition() == 1 }
            assertEquals("the episode reopens at its second cut", 1, reopened.findFirstVisibleItemPosition())
        }
    }
}

/** How often the lanes of the laid-out cuts hold a comment with [body]. */
private fun EpisodeFragment.inLanes(body: String) = binding.rvEpisode.children
    .mapNotNull { (binding.rvEpisode.getChildViewHolder(it) as? app.episode.callbacks.CutCommentViewHolder)?.recyclerView }
    .sumOf { lanes -> lanes.map.values.sumOf { lane -> lane.count { it.content.body == body } } }

/** The shown viewer, once its list holds the episode's cuts. */
internal fun MainActivity.awaitViewer(): EpisodeFragment =
    awaitValue { (shown as? EpisodeFragment)?.takeIf { (it.binding.rvEpisode.adapter?.itemCount ?: 0) > 3 } }!!

/** Half a second in, the viewer's guide settles; only then does it take the reader's asks for another episode. */
private fun EpisodeFragment.awaitGuide() = waitFor { viewModel.episodeRepository.viewerGuide.value != null }
