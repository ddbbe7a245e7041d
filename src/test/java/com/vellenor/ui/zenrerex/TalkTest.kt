package com.vellenor.ui.zenrerex

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.findNavController
import app.hilt.MoreActionDialogFragment
import app.dialog.LoadingDialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.vellenor.ui.account.signInReader
import org.junit.Assert.assertTrue
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedItem
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.ResponseResult
import com.google.android.material.tabs.TabLayout
import com.vellenor.R
import com.vellenor.testing.AppTest
import backend.Backend
import com.sun.net.httpserver.HttpServer
import java.net.URL
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitShared
import com.vellenor.testing.spinnerLeft
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.backgroundColor
import com.vellenor.testing.contrast
import com.vellenor.testing.findLayout
import com.vellenor.testing.findTextView
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.pressBack
import com.vellenor.testing.settle
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.findText
import com.vellenor.ui.account.openMyPage
import app.taglist.ZenreRexListRecentFragment
import app.taglist.ZenreRexListRecommendFragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.tagtalkcomment.ZenreRexCommentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.home.HomeFragment

/**
 * The talk feed, posts and post comments, started from MainActivity as a reader reaches them,
 * against the backend stand-in.
 */
class TalkTest : AppTest() {

    private val MainActivity.commentSheet: ZenreRexCommentFragment?
        get() = supportFragmentManager.findFragmentById(R.id.navigation_fragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ZenreRexCommentFragment>()?.firstOrNull()

    /** The shown tag or user list's view. */
    private val MainActivity.tagListView: View
        get() = fragmentView<com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment>()!!

    /**
     * Home's talk tab shows the feed, with the talk of the author the reader follows;
     * after a pause and resume, one Back shows home and the next one warns.
     */
    @Test
    fun talkTabShowsTheFeed() {
        signIn()
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            assertNotNull("the followed author's talk shows", activity.awaitText("Sketching the harbor for episode 4."))
            controller.pause().resume()
            val tabs = (activity.awaitScreen(R.id.homeFragment) as HomeFragment).childNavController
            activity.onBackPressed()
            settle()
            assertEquals("Back on the talk page shows home", R.id.mainFragment, tabs.currentDestination?.id)
            activity.onBackPressed()
            waitFor { ShadowToast.showedToast("Press back again to exit.") }
            assertTrue("the next Back warns", ShadowToast.showedToast("Press back again to exit."))
        }
    }

    /**
     * The recent page: its tab shows the welcome row, the write row, the reader's recent
     * tags under the stand-in's subject, the filter row and the posts.
     */
    @Test
    fun recentPageShowsItsRowsAndPosts() {
        signIn()
        component.chapterRepository.get().savePostTagSearch("bakery")
        launchMain().use { controller ->
            val activity = controller.get()
            val page = activity.openRecentPage().parent.parent as RecyclerView
            assertNotNull("the write row", page.findTextView(activity.getString(R.string.zenrerex_new_post_write)))
            assertNotNull("the recent tags row", awaitValue { page.findTextView("Tags readers use this week") })
            assertNotNull("its tag", awaitValue { page.findTextView("#bakery") })
            assertNotNull("the filter row", page.findTextView(activity.getString(R.string.zenrerex_filter_newest)))
            page.scrollToPosition(4)
            assertNotNull("the posts", awaitValue { page.findTextView("Sketching the harbor for episode 4.") })
        }
    }

    /** The talk tab's texts are in English: its two tabs and the recent page's filter row. */
    @Test
    fun talkTabTextsAreInEnglish() {
        signIn()
        launchMain().use { controller ->
            val activity = controller.get()
            val page = activity.openRecentPage().parent.parent as RecyclerView
            assertNotNull("the recommended tab", activity.awaitText("Recommended"))
            assertNotNull("the recent tab", activity.awaitText("Latest"))
            assertNotNull("the filter row's all", awaitValue { page.findTextView("All") })
            assertNotNull("its following only", page.findTextView("Following"))
            assertNotNull("its sort", page.findTextView("Newest"))
        }
    }

    /**
     * The recent page signed out: it lists everyone's posts, and its following-only toggle opens sign-in instead.
     * So does a post row's heart (on the talk tab's first page, Recommended, which Back shows), sending no like.
     */
    @Test
    fun recentPageFollowingOnlySignedOutOpensSignIn() {
        launchMain().use { controller ->
            val activity = controller.get()
            val page = activity.openRecentPage().parent.parent as RecyclerView
            waitFor { page.postIds.isNotEmpty() }
            assertFalse("posts drop the placeholder", activity.fragmentView<ZenreRexListRecentFragment>()!!.placeholderShown)
            awaitValue { page.findTextView(activity.getString(R.string.zenrerex_filter_following)) }!!.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.signInFragment }
            assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)
            activity.pressBack()
            activity.awaitScreen(R.id.homeFragment)
            val list = awaitValue { activity.fragmentView<ZenreRexListRecommendFragment>()?.findViewById<RecyclerView>(R.id.rv_zenrerex)?.takeIf { 7001L in it.postIds } }!!
            val sent = backend.received("POST /users/likes/posts/7001/like").size
            list.rowShowing(7001L, R.id.iv_like).finger()
            waitFor { activity.navController.currentDestination?.id == R.id.signInFragment }
            assertEquals("the row's heart opens sign-in", R.id.signInFragment, activity.navController.currentDestination?.id)
            assertEquals("and sends no like", sent, backend.received("POST /users/likes/posts/7001/like").size)
        }
    }

    /** The recent page's welcome row: the signed-in reader's profile image opens the reader's own post list; Back returns. */
    @Test
    fun welcomeRowProfileImageOpensTheReadersPosts() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            val row = activity.openRecentPage().parent as ViewGroup
            awaitValue { (0 until row.childCount).map(row::getChildAt).firstOrNull { it !is TextView && it.isShown } }!!.performClick()
            val talk = activity.findNavController(R.id.navigation_zenrerex)
            waitFor { talk.currentDestination?.id == R.id.zenreRexTagListFragment }
            assertEquals("the reader's post list opens", R.id.zenreRexTagListFragment, talk.currentDestination?.id)
            val list = activity.tagListView
            assertNotNull("under the reader's name", awaitValue { list.findText("Reader") })
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals("Back returns to the recent page, which doesn't open the list again", R.id.zenreRexFragment, talk.currentDestination?.id)
        }
    }

    /**
     * The recent page's following-only empty row: a signed-in reader who follows nobody turns
     * the filter to following-only and sees the row; its button turns the filter back and the page
     * fetches again. While the page's answer is on the way, its placeholder lies over its rows.
     */
    @Test
    fun followingOnlyEmptyRowButtonTurnsTheFilterBack() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        launchMain().use { controller ->
            val activity = controller.get()
            val page = activity.openRecentPage().parent.parent as RecyclerView
            val following = awaitValue { page.findTextView(activity.getString(R.string.zenrerex_filter_following)) }!!
            synchronized(backend) { // the stand-in holds its answers
                following.performClick()
                waitFor { page.items.any { it is FeedItem.Filter && it.followingOnly } && FeedItem.PostListEmpty.NothingEmpty in page.items }
                assertTrue("the placeholder lies over the rows until the posts", activity.fragmentView<ZenreRexListRecentFragment>()!!.placeholderShown)
            }
            val empty = activity.awaitText(activity.getString(R.string.zenrerex_following_post_empty))
            assertNotNull("the empty row shows", empty)
            assertFalse("the placeholder is gone", activity.fragmentView<ZenreRexListRecentFragment>()!!.placeholderShown)
            val fetched = backend.received("GET /following-posts").size
            settle(500)
            (empty!!.parent as ViewGroup).getChildAt(2).performClick()
            waitFor { page.findTextView(activity.getString(R.string.zenrerex_following_post_empty)) == null }
            assertNull("the filter is back to all", page.findTextView(activity.getString(R.string.zenrerex_following_post_empty)))
            assertTrue("the page fetches again", backend.received("GET /following-posts").size > fetched)
        }
    }

    /**
     * The recommended page (the talk tab's first): its popular-tag row shows the stand-in's
     * popular tags, and a tapped tag opens that tag's posts. Each page's placeholder lies over it
     * while its posts are on the way (the stand-in holding its answers), and is gone with them.
     */
    @Test
    fun popularTagRowOpensTheTagsPosts() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            val talkTab = awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!
            synchronized(backend) {
                talkTab.performClick()
                val recommended = awaitValue { activity.fragmentView<ZenreRexListRecommendFragment>() }!!
                settle()
                assertTrue("the recommended page's placeholder", recommended.placeholderShown)
                assertEquals("no closing row", emptyList<Any?>(), recommended.findViewById<RecyclerView>(R.id.rv_zenrerex).items)
            }
            val page = generateSequence(activity.awaitText("Sketching the harbor for episode 4.") as View) { it.parent as? View }
                .filterIsInstance<RecyclerView>().first()
            assertFalse("gone with the posts", activity.fragmentView<ZenreRexListRecommendFragment>()!!.placeholderShown)
            val subject = awaitValue { page.scrollToPosition(page.adapter!!.itemCount - 1); page.findTextView("Popular tags") }
            assertNotNull("the row's subject", subject)
            val chip = awaitValue { page.findTextView("#bakery") }
            assertNotNull("its tag", chip)
            synchronized(backend) {
                generateSequence(chip as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                val rows = awaitValue { activity.fragmentView<com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment>()?.findViewById<RecyclerView>(R.id.rv_zenrerex)?.takeIf { it.items.isNotEmpty() } }!!
                assertEquals("the filter row over the reset's", listOf(FeedItem.SimpleFilter::class, FeedItem.PostListEmpty.NothingEmpty::class), rows.items.map { it!!::class })
                assertTrue("the tag list's placeholder", activity.tagListView.placeholderShown)
            }
            val talk = activity.findNavController(R.id.navigation_zenrerex)
            waitFor { talk.currentDestination?.id == R.id.zenreRexTagListFragment }
            assertEquals("the tag's list opens", R.id.zenreRexTagListFragment, talk.currentDestination?.id)
            val list = activity.tagListView
            assertNotNull("the tag's posts", awaitValue { list.findTextView("Baked real bread today for research.") })
            assertNull("another's post does not show", list.findTextView("Sketching the harbor for episode 4."))
            assertFalse("gone with them", list.placeholderShown)
            // Back from its post shows the list once, then the talk page.
            assertEquals(listOf(R.id.zenreRexFragment, R.id.zenreRexTagListFragment), activity.backFromPost("Baked real bread today for research."))
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(R.id.zenreRexFragment, activity.findNavController(R.id.navigation_zenrerex).currentDestination?.id)
            // Back shows Recommended with its posts, each once.
            val back = activity.fragmentView<ZenreRexListRecommendFragment>()!!.findViewById<RecyclerView>(R.id.rv_zenrerex)
            settle()
            assertEquals("Back shows Recommended's posts", listOf(7001L, 7002L, 7003L), back.postIds.sorted())
        }
    }

    /**
     * Signed in (both the recent and the recommended chain could load): the recommended page
     * lists each post once, and so does the recent page beside it, once their late answers are in.
     */
    @Test
    fun talkPagesListEachPostOnce() {
        signIn()
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            val page = activity.awaitText("Sketching the harbor for episode 4.")!!.list
            settle()
            assertEquals("the recommended page", listOf(7001L, 7002L, 7003L), page.postIds.sorted())
            awaitValue { activity.findViewById<TabLayout>(R.id.tab)?.getTabAt(1) }!!.select()
            val recent = activity.awaitText("Share what you are reading today.")!!.list
            settle()
            assertEquals("the recent page: the followed author's post", listOf(7001L), recent.postIds)
        }
    }

    /**
     * A tag list has no user section (the "unknown user" row): its filter row, then the tag's
     * post, once; a user list whose user is not found shows that row.
     */
    @Test
    fun tagListHasNoUnknownUserRow() {
        signIn()
        launchMain("vellenor://tagtalklist/bakery").use { controller ->
            val list = controller.get().awaitText("Baked real bread today for research.")!!.list
            settle()
            assertEquals(listOf(FeedItem.SimpleFilter::class, FeedItem.PostEntry::class), list.items.map { it!!::class })
        }
        launchMain("vellenor://tagtalklist/user?user=nobody").use { controller ->
            val list = awaitValue { controller.get().tagListView.findViewById<RecyclerView>(R.id.rv_zenrerex)?.takeIf { it.items.isNotEmpty() } }!!
            // The reset's placeholder shows until the user's (empty) page answers
            waitFor { list.items.none { it is FeedItem.PostListEmpty } }
            settle()
            assertEquals(listOf<Any>(FeedItem.NotFoundUser), list.items)
            assertEquals("the title says so", "Unknown user", controller.get().tagListView.findViewById<TextView>(R.id.toolbar_title).text.toString())
        }
    }

    /** A like on the shown post reaches the stand-in, and the post counts it. */
    @Test
    fun likeOnThePostReachesTheServer() {
        signIn()
        launchMain("vellenor://tagtalkpost/7001").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Sketching the harbor for episode 4."))
            activity.findViewById<View>(R.id.layout_like).performClick()
            waitFor { backend.received("POST /users/likes/posts/7001/like").isNotEmpty() }
            assertEquals(1, backend.received("POST /users/likes/posts/7001/like").size)
            assertNotNull("the like count goes from 1 to 2", activity.awaitText("2"))
        }
    }

    /**
     * The like's branches: a second tap on a liked post unlikes it; a like the server refuses
     * (signed out) leaves the post as it was.
     */
    @Test
    fun secondTapUnlikesAndARefusedLikeChangesNothing() {
        signIn()
        launchMain("vellenor://tagtalkpost/7003").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Baked real bread today for research."))
            // The seed's reader likes post 7003 already (2 likes)
            activity.findViewById<View>(R.id.layout_like).performClick()
            waitFor { backend.received("POST /users/likes/posts/7003/unlike").isNotEmpty() }
            assertNotNull("the like count goes from 2 to 1", activity.awaitText("1"))
        }
        component.userSession.get().saveTokens("", "")
        launchMain("vellenor://tagtalkpost/7002").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Who else reads on the last tram home?"))
            activity.findViewById<View>(R.id.layout_like).performClick()
            waitFor { backend.received("POST /users/likes/posts/7002/like").isNotEmpty() }
            waitFor { false }
            assertEquals("0", activity.findViewById<android.widget.TextView>(R.id.tv_like_count).text.toString())
        }
    }

    /** A link to a post's comments opens the comment sheet over the post, with its comment. */
    @Test
    fun commentLinkOpensThePostsComments() {
        launchMain("vellenor://tagtalkpost/7001/comment").use { controller ->
            val activity = controller.get()
            waitFor { activity.navController.currentDestination?.id == R.id.zenreRexCommentFragment }
            assertEquals(R.id.zenreRexCommentFragment, activity.navController.currentDestination?.id)
            val comment = awaitValue { activity.commentSheet?.view?.findTextView("Can't wait for Monday!") }
            assertNotNull("the sheet lists the post's comment", comment)
        }
    }

    /** The comment sheet's sort label switches to Popular, and its close icon closes the sheet. */
    @Test
    fun commentSortLabelShowsPopularAndCloseIconClosesTheSheet() {
        launchMain("vellenor://tagtalkpost/7001/comment").use { controller ->
            val activity = controller.get()
            val sheet = awaitValue { activity.commentSheet?.takeIf { it.view?.findTextView("Can't wait for Monday!") != null } }!!
            sheet.requireView().findViewById<View>(R.id.sort_layout).performClick()
            assertNotNull(awaitValue { sheet.view?.findTextView("Popular") })
            sheet.requireView().findViewById<View>(R.id.iv_back).performClick()
            waitFor { !sheet.isAdded }
            assertTrue("the sheet closed", !sheet.isAdded)
        }
    }

    /** A reader's like on a post's comment reaches the stand-in and the row shows it liked. */
    @Test
    fun likeOnAPostsCommentReachesTheServer() {
        signInReader()
        launchMain("vellenor://tagtalkpost/7001/comment").use { controller ->
            val activity = controller.get()
            val comment = awaitValue { activity.commentSheet?.view?.findTextView("Can't wait for Monday!") }!!
            generateSequence(comment as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.iv_like) }.performClick()
            waitFor { backend.received("POST /users/likes/comments/1005/like").isNotEmpty() }
            assertEquals(1, backend.received("POST /users/likes/comments/1005/like").size)
            assertNotNull(awaitValue { activity.commentSheet?.view?.findViewById<View>(R.id.iv_like)?.takeIf { it.isSelected } })
        }
    }

    /**
     * A tag's link opens the talk tab's tag list with the posts carrying that tag only; Back from its
     * post shows it once. The link opens its list once: Back from the post shows that list (fetched as a list
     * opened in the app is on the way back), with no loading overlay left, and a list opened later is the one shown.
     */
    @Test
    fun tagListShowsTheTagsPosts() {
        launchMain("vellenor://tagtalklist/lighthouse").use { controller ->
            val activity = controller.get()
            assertNotNull("the tagged post shows", activity.awaitText("Sketching the harbor for episode 4."))
            assertNull("an untagged post does not", activity.window.decorView.findTextView("Baked real bread today for research."))
            val list = activity.fragment<com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment>()
            settle()
            var fetched = backend.received("GET /posts").size
            assertEquals(listOf(R.id.zenreRexFragment, R.id.zenreRexTagListFragment), activity.backFromPost("Sketching the harbor for episode 4."))
            val linkListFetches = backend.received("GET /posts").size - fetched
            assertNotNull("the list shows", activity.awaitText("Sketching the harbor for episode 4."))
            assertSame("the link's list, not opened again", list, activity.fragment<com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment>())
            assertNull("no loading overlay stays", activity.supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag))
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(R.id.zenreRexFragment, activity.findNavController(R.id.navigation_zenrerex).currentDestination?.id)
            val chip = awaitValue { activity.fragmentView<ZenreRexListRecommendFragment>()?.findViewById<RecyclerView>(R.id.rv_zenrerex)
                ?.run { scrollToPosition(adapter!!.itemCount - 1); findTextView("#bakery") } }
            generateSequence(chip as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            assertNotNull(activity.awaitText("Baked real bread today for research."))
            settle()
            fetched = backend.received("GET /posts").size
            assertEquals(listOf(R.id.zenreRexFragment, R.id.zenreRexTagListFragment), activity.backFromPost("Baked real bread today for research."))
            assertEquals("fetched as the tag list opened in the app", backend.received("GET /posts").size - fetched, linkListFetches)
            assertNotNull("#bakery's list shows", activity.awaitText("Baked real bread today for research."))
            assertNull("not the link's", activity.window.decorView.findTextView("Sketching the harbor for episode 4."))
        }
    }

    /** A user's link opens the user list: the user's name, the profile row's follow button and the user's posts only. */
    @Test
    fun userListShowsTheUsersProfileAndPosts() {
        launchMain("vellenor://tagtalklist/user?user=mina").use { controller ->
            val activity = controller.get()
            assertNotNull("the user's name shows", awaitValue { activity.window.decorView.findText("Mina Seo") })
            assertNotNull("it heads the list", awaitValue { activity.tagListView.findViewById<TextView>(R.id.toolbar_title).takeIf { it.text.startsWith("Mina Seo") } })
            assertNotNull("the profile row offers to follow", activity.awaitText("Follow"))
            val counts = listOf(R.id.tv_post_count, R.id.tv_follower_count, R.id.tv_following_count).map { activity.tagListView.findViewById<View>(it) }
            waitFor { counts.all { it.width > 0 } }
            counts.zipWithNext { a, b -> assertTrue("the counts read apart", b.left - a.right > 0) }
            assertNotNull("the user's post shows", activity.awaitText("Sketching the harbor for episode 4."))
            assertNull("another's post does not", activity.window.decorView.findTextView("Baked real bread today for research."))
        }
        // The reader follows mina: the button says so; a finger on it unfollows, then on "Follow" follows again.
        signIn()
        launchMain("vellenor://tagtalklist/user?user=mina").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Sketching the harbor for episode 4."))
            val looks = mutableSetOf<Int>()
            for ((shown, sends, turned) in listOf(Triple("Following", "unfollow", "Follow"), Triple("Follow", "follow", "Following"))) {
                val button = awaitValue { activity.tagListView.findViewById<TextView>(R.id.tv_follow)?.takeIf { it.text.isNotEmpty() } }!!
                assertEquals("it shows the reader's follow", shown, button.text.toString())
                assertTrue("\"$shown\" reads on its background", button.contrast >= 4.5)
                looks += button.backgroundColor
                val sent = backend.received("POST /users/mina/$sends").size
                button.finger()
                waitFor { backend.received("POST /users/mina/$sends").size > sent && activity.tagListView.findViewById<TextView>(R.id.tv_follow).text.toString() == turned }
                assertEquals("a tap on \"$shown\" sends $sends", sent + 1, backend.received("POST /users/mina/$sends").size)
                assertEquals("and the button turns", turned, activity.tagListView.findViewById<TextView>(R.id.tv_follow).text.toString())
                settle()
            }
            assertEquals("the two states look apart", 2, looks.size)
        }
    }

    /**
     * The talk tab's search finds the typed tag; its row opens the tag's posts, and the tag
     * joins the search history that the search shows when it opens again. A user row opens
     * the user's list with the name at the top.
     */
    @Test
    fun talkSearchFindsTheTypedTagAndRecordsIt() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            awaitValue { activity.findViewById<View>(R.id.action_search) }!!.performClick()
            val field = awaitValue { activity.findViewById<EditText>(R.id.edit_search) }!!
            controller.pause().resume() // the search stays
            field.setText("bak")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val tagRow = activity.awaitText("#bakery")
            assertNotNull("the search lists the matching tag", tagRow)
            (tagRow!!.parent as View).performClick()
            assertNotNull("its row opens the tag's posts", activity.awaitText("Baked real bread today for research."))
        }
        // The reader starts the app again: the update offer skipped "Not today" is not offered again.
        launchMain().use { controller ->
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            awaitValue { activity.findViewById<View>(R.id.action_search) }!!.performClick()
            assertNotNull("the search opens with the tag in its history", activity.awaitText("bakery"))
            val field = awaitValue { activity.findViewById<EditText>(R.id.edit_search) }!!
            field.setText("mina")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            awaitValue { activity.window.decorView.findLayout(R.layout.item_zenrerex_integrated_search_user) }!!.performClick()
            assertNotNull("a user row opens the user's list under the name", awaitValue { activity.fragmentView<com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment>()?.findViewById<TextView>(R.id.toolbar_title)?.takeIf { it.text.startsWith("Mina Seo") } })
        }
    }

    /** An empty list: a tag that no post carries lists no post once the stand-in has answered. */
    @Test
    fun tagWithoutPostsListsNone() {
        val fetched = backend.received("GET /posts").size
        launchMain("vellenor://tagtalklist/winter").use { controller ->
            val activity = controller.get()
            waitFor { backend.received("GET /posts").size > fetched }
            settle()
            assertNull(activity.window.decorView.findTextView("Baked real bread today for research."))
            assertNull(activity.window.decorView.findTextView("Sketching the harbor for episode 4."))
        }
    }

    /**
     * The talk search's branches: a keyword that matches nothing shows the empty result, and the clear button
     * empties the field.
     */
    @Test
    fun talkSearchWithoutMatchShowsTheEmptyResultAndClears() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            awaitValue { activity.findViewById<View>(R.id.action_search) }!!.performClick()
            val field = awaitValue { activity.findViewById<EditText>(R.id.edit_search) }!!
            field.setText("zzz")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertNotNull("the empty result shows", activity.awaitText(activity.getString(R.string.integrated_search_all_empty_text)))
            activity.findViewById<View>(R.id.ib_search_clear).performClick()
            waitFor { field.text.isNullOrEmpty() }
            assertEquals("", field.text.toString())
        }
    }

    /** A post row's writer opens the writer's list (under the name); there the row's more icon opens the post's more sheet.
     * On Recommended, the row's heart likes and unlikes the post, and its comment mark opens the post's comments. */
    @Test
    fun postRowWriterOpensTheWritersListAndMoreTheSheet() {
        signInReader()
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            var page = activity.awaitText("Sketching the harbor for episode 4.")!!.list
            // The row's heart likes the post, red with its count, and a second finger unlikes it.
            for ((sends, count) in listOf("like" to "1", "unlike" to "0")) {
                page.rowShowing(7002L, R.id.iv_like).finger()
                waitFor { page.rowOf(7002L)?.findViewById<TextView>(R.id.tv_like_count)?.text?.toString() == count }
                assertEquals("a finger on the heart sends $sends", 1, backend.received("POST /users/likes/posts/7002/$sends").size)
                val row = page.rowOf(7002L)!!
                assertEquals("the row counts it", count, row.findViewById<TextView>(R.id.tv_like_count).text.toString())
                assertEquals("the heart is red while liked", sends == "like", row.findViewById<View>(R.id.iv_like).isSelected)
            }
            // Its comment mark opens the post with its comments; their close icon, then Back, show the list again.
            page.rowShowing(7002L, R.id.iv_comment).finger()
            val sheet = awaitValue { activity.commentSheet?.view }
            assertNotNull("the comment mark opens the post's comments", sheet)
            sheet!!.findViewById<View>(R.id.iv_back).finger()
            assertNotNull("over that post", awaitValue { activity.awaitScreen(R.id.zenreRexPostFragment)?.view?.findTextView("Who else reads on the last tram home?") })
            activity.pressBack()
            activity.awaitScreen(R.id.homeFragment)
            page = awaitValue { activity.fragmentView<ZenreRexListRecommendFragment>()?.findViewById<RecyclerView>(R.id.rv_zenrerex)?.takeIf { 7002L in it.postIds } }!!
            val writer = awaitValue { page.rowOf(7002L)?.findViewById<View>(R.id.tv_writer_nickname) }!!
            generateSequence(writer) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            val talk = activity.findNavController(R.id.navigation_zenrerex)
            waitFor { talk.currentDestination?.id == R.id.zenreRexTagListFragment }
            assertEquals("the writer's list opens", R.id.zenreRexTagListFragment, talk.currentDestination?.id)
            val list = awaitValue { activity.tagListView.findTextView("Who else reads on the last tram home?") }!!.list
            assertNull("with the writer's posts only", activity.tagListView.findTextView("Baked real bread today for research."))
            assertNotNull("under the writer's name", awaitValue { activity.tagListView.findViewById<TextView>(R.id.toolbar_title).takeIf { it.text.toString() == "Hana" } })
            assertNotNull("the post's more sheet opens", awaitValue { activity.openRowMoreSheet(list, 7002L).findTextView("Block user") })
        }
    }

    /** The post's more sheet reports the post: the reason chosen in the report dialog reaches the stand-in. */
    @Test
    fun postMoreSheetReportsThePost() {
        signInReader()
        launchMain("vellenor://tagtalkpost/7001").use { controller ->
            val activity = controller.get()
            activity.clickPostMoreItem("Report")
            sendSpoilersReport()
            waitFor { backend.reportsReceived().isNotEmpty() }
            assertEquals(listOf("POST:7001"), backend.reportsReceived())
            assertTrue(backend.received("POST /policy/reports").single().contains("Spoilers"))
        }
    }

    /** A search history row's delete button takes the keyword out of the history the search shows. */
    @Test
    fun talkSearchHistoryRowDeletesTheKeyword() {
        component.chapterRepository.get().saveIntegratedSearch("lighthouse")
        component.chapterRepository.get().saveIntegratedSearch("harbor")
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            awaitValue { activity.findViewById<View>(R.id.action_search) }!!.performClick()
            assertNotNull(activity.awaitText("harbor"))
            val row = activity.awaitText("lighthouse")!!.parent as ViewGroup
            row.getChildAt(1).performClick()
            waitFor { activity.window.decorView.findTextView("lighthouse") == null }
            assertNull("the row is gone", activity.window.decorView.findTextView("lighthouse"))
            assertNotNull("the other row stays", activity.window.decorView.findTextView("harbor"))
        }
    }
}

/** The user-block answer of the post's more sheet. */
class TalkBlockTest : AppTest() {

    /** The post's more sheet blocks the post's author at the stand-in (its own stand-in: the block
     * hides the author's posts from the other tests' reader), and the post closes. */
    @Test
    fun postMoreSheetBlocksTheAuthor() {
        signInReader()
        launchMain("vellenor://tagtalkpost/7001").use { controller ->
            val activity = controller.get()
            activity.clickPostMoreItem("Block user")
            val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Block this user?") != null } }!!
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            waitFor { activity.intent.getBooleanExtra("BLOCK_USER", false) }
            assertTrue(backend.received("POST /users/blocks/users").single().contains("mina"))
            assertTrue("the post closes (up from the linked post relaunches the app's start)", activity.isFinishing)
        }
    }
}


/** The answers of a list row's more sheet (its own stand-in: the block hides mina's posts). */
class TalkListMoreTest : AppTest() {

    /** Delete, confirmed, deletes the reader's own post at the stand-in; the list shows the rest. */
    @Test
    fun listRowMoreSheetDeletesOwnPost() {
        signInReader()
        val (kept, deleted) = listOf("High tide at six", "Low tide at noon").map { writePost(it) }
        launchMain().use { controller ->
            val page = controller.get().openRecentPage().list
            controller.get().openRowMoreSheet(page, deleted).clickItem("Delete")
            confirm("Delete this post?")
            assertNotNull(awaitValue { backend.received("DELETE /posts/$deleted").firstOrNull() })
            waitFor { deleted !in page.postIds && kept in page.postIds }
            assertEquals("the list shows the rest", listOf(kept), page.postIds.filter { it == kept || it == deleted })
        }
    }

    /** Block user, confirmed, blocks the row's writer at the stand-in, and the writer's posts leave the list. */
    @Test
    fun listRowMoreSheetBlocksTheWriter() {
        signInReader()
        val own = writePost("Notes from the ferry")
        launchMain().use { controller ->
            val page = controller.get().openRecentPage().list
            controller.get().openRowMoreSheet(page, 7001L).clickItem("Block user")
            confirm("Block this user?")
            waitFor { backend.received("POST /users/blocks/users").isNotEmpty() }
            assertTrue(backend.received("POST /users/blocks/users").single().contains("mina"))
            waitFor { 7001L !in page.postIds && own in page.postIds }
            assertEquals("the writer's post leaves, the reader's stays", listOf(own), page.postIds.filter { it == own || it == 7001L })
        }
    }

    /** Report from a Recommended list row reports that row's post for the chosen reason. */
    @Test
    fun listRowMoreSheetReportsThePost() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            val page = activity.openRecommendedPage("Baked real bread today for research.").list
            activity.openRowMoreSheet(page, 7003L).clickItem("Report")
            sendSpoilersReport()
            waitFor { backend.reportsReceived().isNotEmpty() }
            assertEquals(listOf("POST:7003"), backend.reportsReceived())
        }
    }

    /** The Recommended page: Delete, confirmed, deletes the reader's own post; the list shows the rest (its page 1 again). */
    @Test
    fun recommendedRowMoreSheetDeletesOwnPost() {
        signInReader()
        val (kept, deleted) = listOf("Slack water at two", "Spring tide at nine").map { writePost(it) }
        launchMain().use { controller ->
            val activity = controller.get()
            val page = activity.openRecommendedPage("Slack water at two").list
            activity.openRowMoreSheet(page, deleted).clickItem("Delete")
            confirm("Delete this post?")
            assertNotNull(awaitValue { backend.received("DELETE /posts/$deleted").firstOrNull() })
            waitFor { deleted !in page.postIds && kept in page.postIds }
            assertEquals("the list shows the rest", listOf(7002L, kept), page.postIds.filter { it == kept || it == deleted || it == 7002L }.sorted())
        }
    }

    /** Share and Edit from a Latest list row's more sheet act on that row's post: the share sheet with its link, the write screen with its text;
     * another row's Share whose post comes over a second late shares that row's link, once.
     * The post page a finger on the row's text opens, its comments shut, shares the same link from its toolbar's more sheet;
     * after a Share whose post fetch failed (the route answering 500), once (one share sheet). */
    @Test
    fun listRowMoreSheetSharesAndEditsOwnPost() {
        signInReader()
        val other = writePost("Gulls on the breakwater")
        val own = writePost("Fog over the pier")
        launchMain().use { controller ->
            val activity = controller.get()
            var page = activity.openRecentPage().list
            activity.openRowMoreSheet(page, own).clickItem("Share")
            val send = activity.awaitShared()!!
            assertTrue("the share sheet gets the post's link", send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("vellenor://tagtalkpost/$own"))
            assertNull("its spinner closes", activity.spinnerLeft())
            val server = Backend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as HttpServer
            val post = URL(backend.baseUrl() + "posts/$other").readBytes()
            val slow = server.createContext("/posts/$other") { Thread.sleep(1_600); it.sendResponseHeaders(200, post.size.toLong()); it.responseBody.use { body -> body.write(post) } }
            activity.openRowMoreSheet(page, other).clickItem("Share")
            val late = activity.awaitShared()!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue("another row's Share whose post comes late shares that post, not $late", late.endsWith("vellenor://tagtalkpost/$other"))
            server.removeContext(slow)
            settle()
            assertNull("one share sheet only", shadowOf(activity).nextStartedActivity)
            page.rowShowing(own, R.id.tv_body).finger()
            val more = awaitValue { activity.awaitScreen(R.id.zenreRexPostFragment)?.view?.findViewById<View>(R.id.menu_item_more)?.takeIf { it.isShown } }!!
            val failing = server.createContext("/posts/$own") { it.sendResponseHeaders(500, -1); it.close() }
            more.finger()
            awaitValue { activity.fragment<MoreActionDialogFragment>()?.view }!!.clickItem("Share")
            assertEquals("a Share whose post fetch fails shows the error", activity.getString(R.string.common_error_message), awaitValue { ShadowToast.getTextOfLatestToast() })
            server.removeContext(failing)
            settle()
            assertNull("and starts no share sheet", shadowOf(activity).nextStartedActivity)
            more.finger()
            awaitValue { activity.fragment<MoreActionDialogFragment>()?.view }!!.clickItem("Share")
            val shared = activity.awaitShared()
            assertNotNull("the post page's next Share starts the share sheet", shared)
            assertTrue("with the post's link", shared!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("vellenor://tagtalkpost/$own"))
            assertNull("its spinner closes", activity.spinnerLeft())
            settle()
            assertNull("one share sheet only", shadowOf(activity).nextStartedActivity)
            assertEquals("no comment sheet opened by itself", R.id.zenreRexPostFragment, activity.navController.currentDestination?.id)
            activity.pressBack()
            awaitValue { activity.findViewById<TabLayout>(R.id.tab)?.getTabAt(1) }!!.select()
            page = awaitValue { activity.fragmentView<ZenreRexListRecentFragment>()?.findViewById<RecyclerView>(R.id.rv_zenrerex)?.takeIf { own in it.postIds } }!!
            activity.openRowMoreSheet(page, own).clickItem("Edit")
            assertNotNull("the write screen opens with the post", awaitValue { activity.findViewById<EditText>(R.id.edit_content)?.takeIf { it.text.toString() == "Fog over the pier" } })
        }
    }

    private fun writePost(text: String) =
        (component.searchUseCase.get().requestRegisterPost(text, emptyList(), -1L, emptyList(), emptyList()).awaitFirst() as ResponseResult.Success).data.id

    /** Answers the confirm dialog that asks [question] with its positive button. */
    private fun confirm(question: String) =
        awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView(question) != null } }!!
            .getActionButton(WhichButton.POSITIVE).performClick()
}

/** A post whose text ends with a mention (the stand-in keeps a post's text trimmed) (its own stand-in: the other tests count the posts they see). */
class TalkMentionTest : AppTest() {

    /** In the tag's list and on the post's page the mention is drawn in the mentions' colour, to its last letter. */
    @Test
    fun mentionEndingAPostShowsInItsColour() {
        signInReader()
        val text = "Reading along with \u2063@Hana"
        val id = (component.searchUseCase.get().requestRegisterPost(text, listOf("pierlog"), -1L, emptyList(),
            listOf(ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention("hana", "Hana"))).awaitFirst() as ResponseResult.Success).data.id
        for (link in listOf("vellenor://tagtalklist/pierlog", "vellenor://tagtalkpost/$id")) {
            launchMain(link).use { controller ->
                val body = controller.get().awaitText(text)!!
                val colours = (body.text as Spanned).getSpans(text.indexOf('@'), text.length, ForegroundColorSpan::class.java)
                assertEquals("$link: the mention in its colour", listOf(text.indexOf('@') - 1 to text.length),
                    colours.map { (body.text as Spanned).getSpanStart(it) to (body.text as Spanned).getSpanEnd(it) })
            }
        }
    }
}

/** More posts than a page holds (its own stand-in: the other tests count the posts they see). */
class TalkPagingTest : AppTest() {

    /**
     * The reader, who follows mina, has written 23 posts, all tagged #pierlog: the recent page (mina's
     * post and the reader's), the #pierlog list, the reader's own list, the recommended page (the seed's
     * three posts and the reader's) and my page's my-posts tab, scrolled to their ends, show each of
     * their posts once, all of them, over two pages of 20. The recommended page's closing row comes
     * after its last page only.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: my page's header leaves its list room
    fun listsScrolledToTheirEndShowEachPostOnce() {
        signIn()
        val written = (1..23).map { n ->
            val tag = if (n % 2 == 0) "tidepool" else "ferryline"
            val answer = component.searchUseCase.get().createZenreRexPost("Pier log $n", listOf(tag, "pierlog"), -1, emptyList(), emptyList()).awaitFirst()
            (answer as ResponseResult.Success).data.id
        }
        launchMain().use { controller ->
            val page = controller.get().openRecentPage().list
            assertEquals("the recent page", (written + 7001L).sorted(), page.scrolledToItsEnd(written.size + 1))
        }
        launchMain().use { controller ->
            val activity = controller.get()
            skipUpdate()
            awaitValue { activity.findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
            val page = activity.awaitText("Sketching the harbor for episode 4.")!!.list
            settle()
            assertEquals("the recommended page's first page", 20, page.postIds.size)
            assertFalse("no closing row before its last page", FeedItem.RecentPostToSee in page.items)
            assertEquals("the recommended page", (written + listOf(7001L, 7002L, 7003L)).sorted(), page.scrolledToItsEnd(written.size + 3))
            assertEquals("the closing row after its last page", FeedItem.RecentPostToSee, page.items.last())
        }
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openMyPage()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            activity.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.view.performClick()
            val list = awaitValue { (1..23).firstNotNullOfOrNull { activity.window.decorView.findTextView("Pier log $it") } }!!.list
            assertEquals("my page's my-posts tab", written.sorted(), list.scrolledToItsEnd(written.size))
        }
        for ((link, name) in listOf("pierlog" to "the tag's list", "user?user=reader01" to "the reader's own list")) {
            launchMain("vellenor://tagtalklist/$link").use { controller ->
                val decor = controller.get().window.decorView
                val list = awaitValue { (1..23).firstNotNullOfOrNull { decor.findTextView("Pier log $it") } }!!.list
                assertEquals(name, written.sorted(), list.scrolledToItsEnd(written.size))
            }
        }
    }

    /** Scrolls to the list's last row until it holds [count] posts, then, once late pages had time to come, gives their ids. */
    private fun RecyclerView.scrolledToItsEnd(count: Int): List<Long> {
        waitFor { scrollToPosition(items.size - 1); postIds.size >= count }
        settle()
        scrollToPosition(items.size - 1)
        settle()
        return postIds.sorted()
    }
}

/** Home's talk tab, then its recent page (the tab's second), as a reader taps them: the welcome row's message. */
internal fun MainActivity.openRecentPage(): TextView {
    skipUpdate()
    awaitValue { findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
    awaitValue { findViewById<TabLayout>(R.id.tab)?.getTabAt(1) }!!.select()
    return awaitText("Share what you are reading today.")!!
}

/** Home's talk tab, its recommended page (the tab's first) as a reader taps it: the row showing [text], the list
 * dragged up by finger until that row is laid out. */
private fun MainActivity.openRecommendedPage(text: String): TextView {
    skipUpdate()
    awaitValue { findViewById<View>(R.id.zenreRexContainerFragment) }!!.performClick()
    return awaitValue {
        val page = fragmentView<ZenreRexListRecommendFragment>()
        page?.findTextView(text) ?: null.also {
            page?.findViewById<RecyclerView>(R.id.rv_zenrerex)?.takeIf { it.canScrollVertically(1) }?.let { it.finger(dy = -it.height / 3f) }
        }
    }!!
}

/** Chooses "Spoilers" in the shown report dialog and sends the report. */
private fun sendSpoilersReport() {
    val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Spoilers") != null } }!!
    dialog.checkItem(3)
    dialog.getActionButton(WhichButton.POSITIVE).performClick()
}

/** Opens the shown post's more sheet from its toolbar and clicks the item named [text]. */
internal fun MainActivity.clickPostMoreItem(text: String, postText: String = "Sketching the harbor for episode 4.") {
    assertNotNull(awaitText(postText))
    val toolbar = generateSequence(listOf<View>(window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
        .flatten().filterIsInstance<Toolbar>().first { it.menu.findItem(R.id.menu_item_more) != null }
    toolbar.menu.performIdentifierAction(R.id.menu_item_more, 0)
    val post = supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    val item = awaitValue { post.childFragmentManager.fragments.filterIsInstance<MoreActionDialogFragment>().firstOrNull()?.view?.findTextView(text) }
    generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** [list]'s row of post [id], scrolled to (null until it is laid out). */
private fun RecyclerView.rowOf(id: Long): View? {
    val at = items.indexOfFirst { it is FeedItem.PostEntry && it.post.id == id }
    scrollToPosition(at)
    return findViewHolderForAdapterPosition(at)?.itemView
}

/** The view [viewId] of this list's row of post [id], the list scrolled until all of that view shows in it, where a finger reaches it. */
private fun RecyclerView.rowShowing(id: Long, viewId: Int): View {
    awaitValue { rowOf(id) }
    val list = android.graphics.Rect().also { getGlobalVisibleRect(it) }
    return awaitValue {
        val view = findViewHolderForAdapterPosition(items.indexOfFirst { it is FeedItem.PostEntry && it.post.id == id })?.itemView?.findViewById<View>(viewId)
        val at = android.graphics.Rect()
        view?.takeIf { it.getGlobalVisibleRect(at) && list.contains(at) && at.height() == it.height } ?: null.also { scrollBy(0, height / 4) }
    }!!
}

/** Taps the more icon of [list]'s row of post [id], which shows its picture; gives the view of the more sheet it opens. */
private fun MainActivity.openRowMoreSheet(list: RecyclerView, id: Long): View {
    val more = awaitValue { list.rowOf(id)?.findViewById<ImageView>(R.id.iv_writer_more) }!!
    assertTrue("the more icon shows its picture", more.isShown && more.drawable != null)
    more.performClick()
    return awaitValue { generateSequence(supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
        .flatten().filterIsInstance<MoreActionDialogFragment>().firstNotNullOfOrNull { it.view } }!!
}

/** A finger on the (more sheet's) item named [text]. */
private fun View.clickItem(text: String) =
    generateSequence(awaitValue { findTextView(text) } as View) { it.parent as? View }.first { it.hasOnClickListeners() }.finger()

/** A post's comment edited and deleted (its own stand-in: the other tests read the comment). */
class TalkCommentEditTest : AppTest() {

    /** The reader's own comment on a post: Edit fills the field and its register changes it at the stand-in and in the
     * sheet; Delete, confirmed, deletes it there and takes it out of the sheet. */
    @Test
    fun ownPostCommentIsEditedAndDeleted() {
        signInReader()
        launchMain("vellenor://tagtalkpost/7001/comment").use { controller ->
            val activity = controller.get()
            val field = activity.clickPostCommentMoreItem("Can't wait for Monday!", "Edit").rootView.findViewById<EditText>(R.id.et_comment)
            waitFor { field.text.toString() == "Can't wait for Monday!" }
            field.setText("Can't wait for Tuesday!")
            field.rootView.findViewById<View>(R.id.tv_register).performClick()
            waitFor { field.text.isEmpty() }
            waitFor { backend.commentsBy("reader01").contains("Can't wait for Tuesday!") }
            assertEquals(listOf("Can't wait for Tuesday!"), backend.commentsBy("reader01"))
            activity.clickPostCommentMoreItem("Can't wait for Tuesday!", "Delete")
            val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.window!!.decorView.findTextView("Delete this comment?") != null } }!!
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            assertNotNull(awaitValue { backend.received("DELETE /comments/1005").firstOrNull() })
            waitFor { activity.sheetView.findTextView("Can't wait for Tuesday!") == null }
            assertNull("the comment is gone", activity.sheetView.findTextView("Can't wait for Tuesday!"))
        }
    }

    private val MainActivity.sheetView: View
        get() = awaitValue { supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<ZenreRexCommentFragment>().firstOrNull()?.view }!!

    /** Opens the more sheet of the post's comment showing [body] and clicks its item named [text]; gives the comment's view. */
    private fun MainActivity.clickPostCommentMoreItem(body: String, text: String): View {
        val comment = awaitValue { sheetView.findTextView(body) }!!
        generateSequence(comment as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.iv_menu) }.performClick()
        val item = awaitValue { generateSequence(supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<MoreActionDialogFragment>().firstNotNullOfOrNull { it.view?.findTextView(text) } }
        generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return comment
    }
}

/** Opens the post showing [text] from its row, presses Back on it, and gives the talk tab's stack then. */
private fun MainActivity.backFromPost(text: String): List<Int> {
    generateSequence(awaitText(text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    awaitScreen(R.id.zenreRexPostFragment)
    onBackPressedDispatcher.onBackPressed()
    awaitScreen(R.id.homeFragment)
    settle()
    return findNavController(R.id.navigation_zenrerex).currentBackStack.value.map { it.destination.id }.filter { it != R.id.nav_zenrerex }
}

/** The list (RecyclerView) that shows this row. */
private val View.list: RecyclerView get() = generateSequence(this) { it.parent as? View }.filterIsInstance<RecyclerView>().first()

/** The rows the list's adapter holds. */
private val RecyclerView.items: List<*> get() = (adapter as ListAdapter<*, *>).currentList

/** The ids of the posts among the list's rows. */
private val RecyclerView.postIds get() = items.filterIsInstance<FeedItem.PostEntry>().map { it.post.id }

/** The first [F] the activity holds (nested fragments too), if one is made. */
private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.fragment(): F? =
    generateSequence(supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
        .flatten().filterIsInstance<F>().firstOrNull()

/** The view of the first [F] the activity holds (nested fragments too), if one is made. */
private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.fragmentView(): View? = fragment<F>()?.view

/** Whether the talk lists' loading placeholder lies over this (a list screen's) view. */
private val View.placeholderShown get() = findLayout(R.layout.placeholder_zenrerex_list) != null
