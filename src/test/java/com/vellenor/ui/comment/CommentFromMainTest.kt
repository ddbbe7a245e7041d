package com.vellenor.ui.comment

import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.findTextView
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.ui.episode.awaitViewer
import com.vellenor.ui.activity.MainActivity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.vellenor.testing.awaitText
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.vellenor.testing.waitFor
import com.vellenor.testing.pressBack
import com.vellenor.testing.finger
import com.vellenor.testing.dragToTheEnd
import com.vellenor.testing.bingeOn
import com.vellenor.testing.backFromTheNextEpisodeShows101Shut
import com.vellenor.ui.account.signInReader
import app.commentreply.CommentReplyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import app.hilt.MoreActionDialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.list.checkItem
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Comments, their replies, more sheet and share, started from MainActivity as a reader reaches them, against the backend stand-in. */
class CommentFromMainTest : AppTest() {

    /** An episode's comment link opens its comment list with the episode's comments; a comment written there reaches the stand-in. */
    @Test
    fun commentLinkShowsTheCommentsAndWritesOne() {
        signIn()
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.sheetText("Beautiful colours."))
            // Rows' likes and more draw, and the heart of Hana's comment, which the reader likes, looks other than one not liked
            fun control(text: String, id: Int) = generateSequence(activity.sheetText(text) as View) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(id) }
            val (liked, notLiked) = listOf("Hana", "Beautiful colours.").map { control(it, R.id.iv_like) }
            assertTrue("the likes and the more draw", liked.isSelected && !notLiked.isSelected && listOf(liked, notLiked, control("Beautiful colours.", R.id.iv_menu)).all { (it.drawable?.current?.intrinsicWidth ?: 0) > 0 })
            assertNotEquals(liked.drawable.current.constantState, notLiked.drawable.current.constantState)
            val sheet = activity.sheet()
            sheet.findViewById<EditText>(R.id.et_comment).setText("The lighthouse at dawn!")
            sheet.findViewById<View>(R.id.tv_register).performClick()
            waitFor { backend.commentsBy("reader01").contains("The lighthouse at dawn!") }
            assertTrue(backend.commentsBy("reader01").contains("The lighthouse at dawn!"))
            // The newest comes first, above the comment that was on top: the reader scrolls up.
            val comments = sheet.findViewById<RecyclerView>(R.id.rv_comment)
            assertNotNull(awaitValue { comments.scrollToPosition(0); comments.findTextView("The lighthouse at dawn!") })
        }
    }

    /** A comment's replies open from its reply count and show; a reply is liked and unliked there; a reply posted
     * there reaches the stand-in, and its more sheet's Edit changes it. */
    @Test
    fun repliesOpenFromTheCommentAndTakeOne() {
        signInReader()
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            activity.sheetText("Replies 1")!!.performClick()
            assertNotNull(activity.sheetText("Thank you for reading!"))
            val page = awaitValue { activity.sheetFragment().childFragmentManager.fragments.filterIsInstance<CommentReplyFragment>().firstOrNull()?.view }!!
            val replies = page.findViewById<RecyclerView>(R.id.rv_comment)
            // Mina's reply, scrolled into view, liked turns red with its count; a second tap takes the like back.
            fun like() = generateSequence(page.findTextView("Thank you for reading!") as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.iv_like) }
            fun likeText() = (like().parent as View).findViewById<android.widget.TextView>(R.id.tv_like_count).text.toString()
            waitFor { replies.scrollToPosition(1); android.graphics.Rect().let { like().getGlobalVisibleRect(it) && it.height() == like().height } }
            like().finger()
            waitFor { like().isSelected }
            assertEquals("liked", listOf(true, "Like 1"), listOf(like().isSelected, likeText()))
            like().finger()
            waitFor { !like().isSelected }
            assertEquals("unliked", listOf(false, "Like"), listOf(like().isSelected, likeText()))
            assertEquals(listOf(1, 1), listOf("like", "unlike").map { backend.received("POST /users/likes/comments/1003/$it").size })
            // Two taps on the empty field: the first gives it the focus, the second leaves the sheet open.
            val sheet = activity.sheetFragment()
            val field = page.findViewById<EditText>(R.id.et_comment).apply { finger(); finger() }
            assertTrue("the sheet stays", sheet.isAdded && sheet.requireView().isShown)
            assertTrue("the field keeps the focus", field.isFocused)
            field.setText("Agreed, chills!")
            page.findViewById<View>(R.id.tv_register).performClick()
            waitFor { backend.repliesTo(1001L).contains("Agreed, chills!") }
            // The new reply comes last, under the comment and the earlier reply: the reader scrolls down.
            assertNotNull(awaitValue { replies.scrollToPosition(replies.adapter!!.itemCount - 1); replies.findTextView("Agreed, chills!") })
            assertEquals(listOf("Agreed, chills!"), backend.repliesTo(1001L).filter { it == "Agreed, chills!" })
            // The reader's own reply edited from its more sheet: that reply changes, at the stand-in and once on the page.
            activity.clickCommentMoreItem("Agreed, chills!", "Edit")
            waitFor { field.text.toString() == "Agreed, chills!" }
            field.setText("Agreed, real chills!")
            page.findViewById<View>(R.id.tv_register).performClick()
            waitFor { field.text.isEmpty() }
            assertEquals(listOf("Thank you for reading!", "Agreed, real chills!"), backend.repliesTo(1001L))
            assertNotNull(awaitValue { replies.findTextView("Agreed, real chills!") })
            assertEquals("the parent and two replies", 3, replies.adapter!!.itemCount)
            assertNull(replies.findTextView("Agreed, chills!"))
        }
    }

    /** A comment's more sheet reports it: the reason chosen in the report dialog reaches the stand-in. */
    @Test
    fun commentMoreSheetReportsTheComment() {
        signInReader()
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            activity.clickCommentMoreItem("Beautiful colours.", "Report")
            val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Spoilers") != null } }!!
            dialog.checkItem(3)
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            waitFor { backend.reportsReceived().isNotEmpty() }
            assertEquals(listOf("EPISODE_COMMENT:1002"), backend.reportsReceived())
            assertTrue(backend.received("POST /policy/reports").single().contains("Spoilers"))
        }
    }

    /** The reader's own comment's Edit fills the field and its register changes the comment
     * at the stand-in and in the list; Delete, confirmed, deletes it there and takes it out of the list. */
    @Test
    fun ownCommentIsEditedAndDeleted() {
        signInReader()
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.sheetText("Beautiful colours."))
            val field = activity.sheet().findViewById<EditText>(R.id.et_comment)
            field.setText("Fog over the pier.")
            activity.sheet().findViewById<View>(R.id.tv_register).performClick()
            waitFor { field.text.isEmpty() }
            // The newest comes first, above the comment that was on top: the reader scrolls up.
            val comments = activity.sheet().findViewById<RecyclerView>(R.id.rv_comment)
            assertNotNull(awaitValue { comments.scrollToPosition(0); comments.findTextView("Fog over the pier.") })
            activity.clickCommentMoreItem("Fog over the pier.", "Edit")
            waitFor { field.text.toString() == "Fog over the pier." }
            field.setText("Fog over the old pier.")
            activity.sheet().findViewById<View>(R.id.tv_register).performClick()
            waitFor { field.text.isEmpty() }
            waitFor { backend.commentsBy("reader01").contains("Fog over the old pier.") }
            assertEquals(listOf("Fog over the old pier."), backend.commentsBy("reader01").filter { it.startsWith("Fog") })
            activity.clickCommentMoreItem("Fog over the old pier.", "Delete")
            val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Delete this comment?") != null } }!!
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            waitFor { activity.sheet().findTextView("Fog over the old pier.") == null }
            assertNull("the comment is gone", activity.sheet().findTextView("Fog over the old pier."))
            assertTrue(backend.commentsBy("reader01").none { it.startsWith("Fog") })
        }
    }

    /** The sheet's sort label turns the list to Popular, best first; its close icon closes the sheet. */
    @Test
    fun sortLabelShowsPopularAndCloseIconClosesTheSheet() {
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.sheetText("Beautiful colours."))
            activity.sheet().findViewById<View>(R.id.sort_layout).performClick()
            assertNotNull(activity.sheetText("Popular"))
            val comments = activity.sheet().findViewById<RecyclerView>(R.id.rv_comment)
            // The reader scrolls up to the top of the list.
            assertNotNull("the most liked comes first", awaitValue { comments.scrollToPosition(0); comments.getChildAt(0)?.takeIf { it.showsText("The bottle scene gave me chills.") } })
            activity.closeSheetOntoTheViewerOf101()
        }
    }

    /** A reply link's sheet, too, lies over its episode's viewer, which its close shows. */
    @Test
    fun replyLinksSheetClosesOntoItsEpisode() {
        launchMain("vellenor://episode/101/comment/1001/reply/1003").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.sheetText("Beautiful colours."))
            activity.closeSheetOntoTheViewerOf101()
        }
    }

    /** A comment link's sheet, closed with Back, stays shut when the viewer (binge on) moves on from 101's end to 102 and Back shows 101 again. */
    @Test
    fun commentLinksSheetStaysShutBackFromTheNextEpisode() {
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.sheetText("Beautiful colours."))
            activity.pressBack()
            activity.awaitViewer().bingeOn()
            activity.awaitViewer().dragToTheEnd()
            activity.backFromTheNextEpisodeShows101Shut()
        }
    }

    /** The post's more sheet shares the post: the system share sheet starts with the post's link. */
    @Test
    fun postMoreSheetSharesThePost() {
        launchMain("vellenor://tagtalkpost/7001").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Sketching the harbor for episode 4."))
            val toolbar = generateSequence(listOf<View>(activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<Toolbar>().first { it.menu.findItem(R.id.menu_item_more) != null }
            toolbar.menu.performIdentifierAction(R.id.menu_item_more, 0)
            val post = activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            val share = awaitValue { post.childFragmentManager.fragments.filterIsInstance<MoreActionDialogFragment>().firstOrNull()?.view?.findTextView("Share") }
            generateSequence(share as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val chooser = shadowOf(activity).nextStartedActivity!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("vellenor://tagtalkpost/7001"))
        }
    }
}

/** The user-block answer of a comment's more sheet. */
class CommentBlockTest : AppTest() {

    /** A comment's more sheet blocks the comment's author at the stand-in (its own stand-in: the
     * block hides the author's comments from the other tests' reader), and the list reloads without them. */
    @Test
    fun commentMoreSheetBlocksTheAuthor() {
        signInReader()
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            activity.clickCommentMoreItem("Beautiful colours.", "Block user")
            val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Block this user?") != null } }!!
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            assertNotNull(awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.window?.decorView?.findTextView("The user was blocked.") })
            assertTrue(backend.received("POST /users/blocks/users").single().contains("jun"))
            waitFor { activity.sheet().findTextView("Beautiful colours.") == null }
            assertNull("jun's comment is gone", activity.sheet().findTextView("Beautiful colours."))
            assertNotNull("hana's stays", activity.sheetText("Hana"))
        }
    }
}

/** The content-block answer of a comment's more sheet (its own stand-in: the user block above hides the same comment). */
class CommentContentBlockTest : AppTest() {

    /** The sheet's content block hides that one comment at the stand-in, and the list reloads without it. */
    @Test
    fun commentMoreSheetBlocksTheComment() {
        signInReader()
        launchMain("vellenor://episode/101/comment/1001").use { controller ->
            val activity = controller.get()
            activity.clickCommentMoreItem("Beautiful colours.", "Hide this content")
            val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Hide this content?") != null } }!!
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            assertTrue(awaitValue { backend.received("POST /users/blocks/contents").singleOrNull() }!!.contains("1002"))
            waitFor { activity.sheet().findTextView("Beautiful colours.") == null }
            assertNull("the comment is gone", activity.sheet().findTextView("Beautiful colours."))
        }
    }
}

/** The comment sheet the link opened. */
private fun MainActivity.sheetFragment(): CommentFragment = awaitValue {
    supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.fragments
        .filterIsInstance<CommentFragment>().firstOrNull()?.takeIf { it.view != null }
}!!

private fun MainActivity.sheet(): View = sheetFragment().requireView()

/** The link's sheet closed by its close icon, episode 101's viewer shows its cuts (no white screen), the sheet not opened again. */
private fun MainActivity.closeSheetOntoTheViewerOf101() {
    val sheet = sheetFragment()
    sheet().findViewById<View>(R.id.iv_back).performClick()
    waitFor { !sheet.isAdded }
    assertTrue("the sheet closed", !sheet.isAdded)
    val viewer = awaitViewer()
    assertEquals(R.id.episodeFragment, navController.currentDestination?.id)
    assertEquals(101L, viewer.viewModel.episodeRepository.screenInfo.value?.episodeId)
    assertTrue("the viewer shows", viewer.requireView().isShown)
}

/** Whether a text view in this view shows [text] (a best comment's also shows its badge). */
private fun View.showsText(text: String): Boolean =
    this is android.widget.TextView && this.text.contains(text) || this is ViewGroup && children.any { it.showsText(text) }

/** The sheet's text view showing [text], once it shows. */
private fun MainActivity.sheetText(text: String) = awaitValue { sheet().findTextView(text) }

/** Opens the more sheet of the comment showing [body] and clicks its item named [text]. */
private fun MainActivity.clickCommentMoreItem(body: String, text: String) {
    generateSequence(sheetText(body) as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.iv_menu) }.performClick()
    // The more sheet opens on the page the comment shows on: the list or the reply page.
    val item = awaitValue { sheetFragment().childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MoreActionDialogFragment>().firstNotNullOfOrNull { it.view?.findTextView(text) } }
    generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
