/*
 * Robolectric UI tests that drive MainActivity through post writing: each test signs the reader
 * in, launches the main screen inside use so the controller is closed afterwards, and reaches the
 * write screen through the private openPostWriting extension at the bottom. Views are found by id
 * and polled with awaitValue or waitFor until they exist or are enabled, because navigation and
 * binding finish asynchronously. Outgoing requests are checked through backend.received, which
 * returns the bodies sent to one method and path, and those bodies are parsed as JSON with Gson.
 * The gallery tests install a MediaStore content provider and grant storage permission before
 * launching, so the gallery has pictures to list.
 */
package com.vellenor.ui.zenrerex

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.GalleryImageBinding
import com.vellenor.ui.account.ProfileImageFromMainTest
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.gallery.GalleryFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storage.StoragePermissions
import java.io.ByteArrayOutputStream
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.findTextView
import com.vellenor.testing.keyboard
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Post writing, with its own stand-in (the posts it writes stay out of TalkTest's feeds). */
class TalkWriteTest : AppTest() {

    /**
     * The recent page's write row opens post writing; the typed text, sent with the
     * toolbar's confirm button, reaches the stand-in as a new post with its hashtag, and the screen closes.
     */
    @Test
    fun writeRowPostsTheWrittenText() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openPostWriting()
            // Waits for the navigation to the write screen before looking up its editor, which
            // does not exist until then.
            waitFor { activity.navController.currentDestination?.id == R.id.zenreRexPostWriteFragment }
            awaitValue { activity.findViewById<EditText>(R.id.edit_content) }!!.setText("Morning at the #harbor")
            // The confirm button only counts once it is enabled; it turns enabled after the text
            // is set.
            val confirm = awaitValue { activity.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isEnabled } }!!
            confirm.performClick()
            // Polls because sending is asynchronous; the body is matched by its text so other POST
            // /posts requests are not mistaken for this one.
            waitFor { backend.received("POST /posts").any { it.contains("Morning at the #harbor") } }
            val post = com.google.gson.JsonParser.parseString(backend.received("POST /posts").last { it.contains("Morning at the #harbor") }).asJsonObject
            assertEquals("Morning at the #harbor", post["body"].asString)
            // single() also asserts there is exactly one tag, and that tag is stored without its
            // leading #.
            assertEquals("harbor", post["tags"].asJsonArray.single().asString)
            waitFor { activity.navController.currentDestination?.id != R.id.zenreRexPostWriteFragment }
            assertTrue("the write screen closes", activity.navController.currentDestination?.id != R.id.zenreRexPostWriteFragment)
            // After the write screen closes, navigation lands on the new post's screen; Back is
            // pressed only once it is there.
            waitFor { activity.navController.currentDestination?.id == R.id.zenreRexPostFragment }
            activity.onBackPressedDispatcher.onBackPressed()
            // Idling the main looper lets the Back navigation run before the destination is read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("Back from the new post leads to where the writing began", R.id.homeFragment, activity.navController.currentDestination?.id)
            // There the talk page shows once; the next Back shows home.
            val tabs = (activity.awaitScreen(R.id.homeFragment) as com.vellenor.ui.home.HomeFragment).childNavController
            assertEquals(R.id.zenreRexContainerFragment, tabs.currentDestination?.id)
            activity.onBackPressed()
            waitFor { tabs.currentDestination?.id == R.id.mainFragment }
            assertEquals("the next Back shows home", R.id.mainFragment, tabs.currentDestination?.id)
        }
    }

    /** Post writing's rules: blank text can't be sent; a post the stand-in refuses for a banned word shows its message and stays open. */
    @Test
    fun blankTextCannotBeSentAndARefusedPostStays() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openPostWriting()
            val editor = awaitValue { activity.findViewById<EditText>(R.id.edit_content) }!!
            editor.setText("   ")
            // Idles so the editor's text change can update the confirm button's state before it is
            // checked.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // Text made only of spaces counts as blank, so the button stays disabled.
            assertFalse("blank text can't be sent", activity.findViewById<View>(R.id.btn_confirm).isEnabled)
            editor.setText("A badword by the harbor")
            awaitValue { activity.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isEnabled } }!!.performClick()
            // The refusal reaches the reader as a toast carrying the backend's message.
            assertEquals("The post contains a banned word", awaitValue { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
            assertEquals("the screen stays", R.id.zenreRexPostWriteFragment, activity.navController.currentDestination?.id)
        }
    }

    /** Editing: the reader's own post's more sheet opens it in post writing with its text; the changed text goes out as its update. */
    @Test
    fun ownPostEditSendsTheChangedText() {
        signInReader()
        // Creates the post through the use case before launch, so the deep link below has an
        // existing post to open.
        val written = component.searchUseCase.get().requestRegisterPost("Tide tables for the week", emptyList(), -1L, emptyList(), emptyList()).awaitFirst()
        // The cast throws if the request did not succeed, which fails the test early.
        val id = (written as com.vellenor.data.remote.model.ResponseResult.Success).data.id
        launchMain("vellenor://tagtalkpost/$id").use { controller ->
            val activity = controller.get()
            activity.clickPostMoreItem("Edit", "Tide tables for the week")
            // Waits until the editor is filled with the existing text, proving the edit screen
            // loaded the post.
            val editor = awaitValue { activity.findViewById<EditText>(R.id.edit_content)?.takeIf { it.text.toString() == "Tide tables for the week" } }!!
            editor.setText("Tide tables for the month")
            awaitValue { activity.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isEnabled } }!!.performClick()
            waitFor { backend.received("PUT /posts/$id").isNotEmpty() }
            // single() requires exactly one update request for this id.
            val update = com.google.gson.JsonParser.parseString(backend.received("PUT /posts/$id").single()).asJsonObject
            assertEquals("Tide tables for the month", update["body"].asString)
        }
    }

    /** A reader picked from the mention suggestions takes the place of the name typed last after "@"; the text before it stays. */
    @Test
    fun pickedMentionReplacesTheLastTypedName() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openPostWriting()
            val editor = awaitValue { activity.findViewById<EditText>(R.id.edit_content) }!!
            // The editor needs focus so the simulated keyboard types into it.
            editor.requestFocus()
            activity.keyboard("Reading with @Hana and @ju")
            // Only the text after the last @, "ju", is the query, so the list offers a matching
            // reader.
            val jun = awaitValue { activity.findViewById<RecyclerView>(R.id.rv_mention)?.findTextView("Jun Park") }
            // The click listener sits on a parent of the name's text view, so this walks up the
            // view parents to the first one that has a listener; first() throws if none does.
            generateSequence(jun as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            waitFor { editor.text.endsWith("Jun Park ") }
            // "@ju" is replaced by "@Jun Park " with a trailing space, with U+2063 inserted before
            // the @; the earlier "@Hana" stays as typed.
            assertEquals("Reading with @Hana and \u2063@Jun Park ", editor.text.toString())
        }
    }
}

/** Post writing's pictures, with a stand-in of their own (its posts stay apart from the text posts' counts). */
class TalkWriteImageTest : AppTest() {

    /**
     * With the gallery: the write screen's gallery button lists the device's picture;
     * picked and confirmed, it comes back attached, and the confirm uploads it and sends it with the post.
     */
    @Test
    fun writtenPostTakesAGalleryPicture() {
        signInReader()
        val pictureUri = "content://media/external/images/media/7"
        Robolectric.setupContentProvider(ProfileImageFromMainTest.DeviceImages::class.java, MediaStore.AUTHORITY)
        // An 8×8 bitmap encoded as PNG; the quality argument has no effect for lossless PNG.
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Sets the provider's size to the PNG's byte count.
        ProfileImageFromMainTest.DeviceImages.size = picture.size
        // Opening the picture's content URI then yields the PNG bytes.
        shadowOf(application.contentResolver).registerInputStreamSupplier(Uri.parse(pictureUri)) { picture.inputStream() }
        shadowOf(application).grantPermissions(StoragePermissions.permission)
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openPostWriting()
            awaitValue { activity.findViewById<View>(R.id.iv_gallery) }!!.performClick()
            val gallery = activity.awaitScreen(R.id.galleryFragment) as GalleryFragment
            // Only the gallery cells that are currently laid out are searched; the first one with
            // a GalleryImageBinding is picked.
            awaitValue {
                val grid = gallery.binding.recyclerView2
                (0 until grid.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(grid.getChildAt(it)) as? GalleryImageBinding }
            }!!.photoView.performClick()
            // This confirm is the gallery's own; it returns to the write screen with the pick.
            awaitValue { activity.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isEnabled } }!!.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.zenreRexPostWriteFragment }
            // The selected-image list must show exactly one picture.
            assertNotNull("the picture is attached", awaitValue { activity.findViewById<RecyclerView>(R.id.rv_selected_image)?.takeIf { it.childCount == 1 } })
            awaitValue { activity.findViewById<EditText>(R.id.edit_content) }!!.setText("The harbor at dawn")
            awaitValue { activity.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isEnabled } }!!.performClick()
            waitFor { backend.received("POST /posts").isNotEmpty() }
            // Exactly one upload request means the picture was sent once, before the post.
            assertEquals("the picture reached the stand-in once", 1, backend.received("POST /images/upload").size)
            val post = com.google.gson.JsonParser.parseString(backend.received("POST /posts").single()).asJsonObject
            // The post refers to the picture by a URL under the backend's files/ path, i.e. the
            // address the upload returned.
            assertTrue(post["images"].asJsonArray.single().asJsonObject["imageUrl"].asString.startsWith(backend.baseUrl() + "files/"))
        }
    }

    /** The device's media store with eight pictures, more than the gallery's picked row shows at once. */
    class EightImages : android.content.ContentProvider() {
        /**
         * Returning true tells the system the provider loaded.
         */
        override fun onCreate() = true
        /**
         * The uri, selection, args and sort are ignored; every query returns the same eight rows,
         * ids 31 to 38.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            android.database.MatrixCursor(projection).apply {
                (31..38).forEach { id ->
                    val row = mapOf(MediaStore.Images.Media._ID to "$id", MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera", MediaStore.Images.Media.DATE_TAKEN to "1765843200000")
                    // Each requested column takes its value from the row map, or null when the map
                    // lacks it; a null projection throws here.
                    addRow(projection!!.map { row[it] })
                }
            }
        /**
         * Every URI reports the same PNG type.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not supported: insert gives no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The gallery from post writing: picked past the width of its picked row, the row shows the last one picked. */
    @Test
    fun galleryPickedRowShowsTheLastPicked() {
        signInReader()
        // Uses the eight-row provider so there are more picks than the picked row can show at
        // once.
        Robolectric.setupContentProvider(EightImages::class.java, MediaStore.AUTHORITY)
        shadowOf(application).grantPermissions(StoragePermissions.permission)
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openPostWriting()
            awaitValue { activity.findViewById<View>(R.id.iv_gallery) }!!.performClick()
            val gallery = activity.awaitScreen(R.id.galleryFragment) as GalleryFragment
            val grid = gallery.binding.recyclerView2
            // Waits until all eight cells are bound, then clicks each one and idles after each
            // click so every pick is handled before the next.
            awaitValue {
                (0 until grid.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(grid.getChildAt(it)) as? GalleryImageBinding }.takeIf { it.size == 8 }
            }!!.forEach { it.photoView.performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }
            val picked = gallery.binding.recyclerView3
            // The picked row's adapter must hold all eight picks before its scroll position means
            // anything.
            waitFor { picked.adapter?.itemCount == 8 }
            // Two seconds of looper time lets the picked row finish scrolling.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            // Position 7 is the eighth pick, so the row has scrolled to its end.
            assertEquals(7, (picked.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastCompletelyVisibleItemPosition())
        }
    }
}

/** The talk's recent page: its write row opens post writing. */
private fun MainActivity.openPostWriting() {
    // The write row is found in the RecyclerView two levels above the page view; the cast throws
    // if the layout differs.
    val page = (openRecentPage().parent.parent as RecyclerView)
    // Polls until the row carrying the new-post text is laid out, then clicks it.
    awaitValue { page.findTextView(getString(R.string.zenrerex_new_post_write)) }!!.performClick()
}
