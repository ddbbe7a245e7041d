package com.vellenor.ui.account

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import app.databinding.GalleryImageBinding
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.colorBehind
import com.vellenor.testing.finger
import com.vellenor.testing.keyboard
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.ui.gallery.GalleryFragment
import com.vellenor.ui.profile.ProfileFragment
import com.vellenor.ui.profilepreview.ProfilePreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.StoragePermissions
import java.io.ByteArrayOutputStream

/** Profile edit's image, from the album, through the gallery to the preview. */
class ProfileImageFromMainTest : AppTest() {

    /** The device's media store with one picture in it, as the gallery queries it. */
    class DeviceImages : ContentProvider() {
        /** The picture's size as the media store tells it (an upload of the whole file sends that many bytes). */
        companion object { var size = 64 }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val row = mapOf(MediaStore.Images.Media._ID to "7", MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera",
                MediaStore.Images.Media.DATE_TAKEN to "1765843200000", OpenableColumns.DISPLAY_NAME to "IMG_7.png", OpenableColumns.SIZE to size.toString())
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Profile edit's image, "Choose from album": the gallery lists the device's picture; tapped, it
     * opens the profile image preview, whose confirm brings it back to profile edit, which uploads
     * it on save and sends its url with the profile.
     */
    @Test
    fun albumPictureIsPreviewedAndUploaded() {
        signInReader()
        pictureInAlbum()
        launchMain().use { controller ->
            val activity = controller.get()
            val gallery = activity.openGallery(typed = "Nova")
            // The toolbar's "Select" reads on the toolbar it sits on, the gallery's light one and the preview's dark one.
            val gallerySelect = gallery.binding.headerLayout.toolbar.findViewById<TextView>(R.id.btn_confirm)
            assertEquals("Select", gallerySelect.text.toString())
            assertTrue("the gallery's Select reads, contrast ${gallerySelect.contrast}", gallerySelect.contrast >= 4.5)
            gallery.picture().photoView.performClick()
            val preview = activity.awaitScreen(R.id.profilePreviewFragment) as ProfilePreviewFragment
            assertEquals(PICTURE, preview.viewModel.imageState.value?.image?.data?.url)
            val previewSelect = preview.confirmButton!!
            assertEquals("Select", previewSelect.text.toString())
            assertTrue("the preview's Select reads, contrast ${previewSelect.contrast}", previewSelect.contrast >= 4.5)
            // Its confirm goes back to profile edit with the picture, whose save uploads it first.
            preview.confirmButton!!.performClick()
            val edit = activity.awaitScreen(R.id.profileFragment) as ProfileFragment
            // Back from the gallery the field keeps the nickname typed before it, and Save sends it with the picture.
            assertEquals("ReaderNova", edit.binding.input.editText.text.toString())
            edit.binding.label.performClick()
            waitFor { backend.received("PUT /users/profile").isNotEmpty() }
            assertEquals("the picture reached the stand-in once", 1, backend.received("POST /files/upload").size)
            val sent = backend.received("PUT /users/profile").single()
            assertTrue(sent, sent.contains(backend.baseUrl() + "files/") && sent.contains("\"nickname\":\"ReaderNova\""))
        }
    }

    /** The profile picture is uploaded as the JPEG thumbnail made of it, and its part says so. */
    @Test
    fun profilePictureUploadIsLabelledJpeg() {
        signInReader()
        pictureInAlbum()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openGallery().picture().photoView.performClick()
            (activity.awaitScreen(R.id.profilePreviewFragment) as ProfilePreviewFragment).confirmButton!!.performClick()
            val before = backend.received("POST /files/upload").size
            (activity.awaitScreen(R.id.profileFragment) as ProfileFragment).binding.label.performClick()
            waitFor { backend.received("POST /files/upload").size > before }
            val headers = backend.received("POST /files/upload").last().substringBefore("\r\n\r\n")
            assertTrue(headers, "Content-Type: image/jpeg" in headers)
        }
    }

    /** The device's media store with three pictures in two albums, newest first. */
    class AlbumImages : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                listOf("23" to "Harbor walks", "22" to "Screenshots", "21" to "Harbor walks").forEach { (id, album) ->
                    val row = mapOf(MediaStore.Images.Media._ID to id, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to album, MediaStore.Images.Media.DATE_TAKEN to "1765843200000")
                    addRow(projection!!.map { row[it] })
                }
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The gallery's albums (its title tapped): "All images" first, each album with its count
     * and its newest picture as cover; a chosen album lists its own pictures only.
     */
    @Test
    fun galleryAlbumsCountTheirPicturesAndListTheirOwn() {
        signInReader()
        Robolectric.setupContentProvider(AlbumImages::class.java, MediaStore.AUTHORITY)
        shadowOf(application).grantPermissions(StoragePermissions.permission)
        launchMain().use { controller ->
            val gallery = controller.get().openGallery()
            gallery.binding.headerLayout.toolbar.findViewById<android.view.View>(R.id.toolbar_title).performClick()
            val media = "content://media/external/images/media/"
            val albums = awaitValue { gallery.viewModel.titleState.value?.albums?.takeIf { it.isNotEmpty() } }!!.map { it.data }
            assertEquals(listOf("All images 3 ${media}23", "Harbor walks 2 ${media}23", "Screenshots 1 ${media}22"),
                albums.map { "${it.albumName} ${it.count} ${it.firstImagePath}" })
            // The title's click shows the album list over the grid; the "Screenshots" row, with its count, chooses the album.
            val list = gallery.binding.recyclerView
            var row: android.view.View? = awaitValue { list.takeIf { it.isShown }?.findText("Screenshots") }
            assertEquals("1", (row!!.parent as android.view.ViewGroup).findText("1")?.text?.toString())
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? android.view.View
            row!!.performClick()
            waitFor { !list.isShown }
            val pictures = awaitValue { gallery.viewModel.selectionState.value?.images?.filterIsInstance<gallery.GalleryItem.Image>()?.takeIf { it.size == 1 } }
            assertEquals(listOf("${media}22"), pictures?.map { it.data.url })
        }
    }
}

/**
 * The contrast of this text on what is behind it (1 to 21, as WCAG counts it), in the colour it takes when it can be
 * pressed (a disabled one, as the gallery's Select with nothing chosen, needs none).
 */
private val TextView.contrast: Double
    get() = ColorUtils.calculateContrast(textColors.getColorForState(intArrayOf(android.R.attr.state_enabled), currentTextColor), colorBehind)

/** Profile edit's image from my page, "Choose from album": the gallery, as a reader reaches it. */
private fun com.vellenor.ui.activity.MainActivity.openGallery(typed: String? = null): GalleryFragment {
    openMyPage().binding.iconView.performClick()
    val profile = awaitScreen(R.id.profileFragment) as ProfileFragment
    // A reader may type a new nickname first: [typed], after the stored one.
    typed?.let { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); profile.binding.input.editText.finger(); keyboard(it) }
    return chooseFromAlbum(profile)
}

/** The picture's uri, as the gallery builds it from the media store's id. */
private const val PICTURE = "content://media/external/images/media/7"

/** The device's album holds one picture ([ProfileImageFromMainTest.DeviceImages]), which the app may read. */
fun com.vellenor.testing.AppTest.pictureInAlbum() {
    Robolectric.setupContentProvider(ProfileImageFromMainTest.DeviceImages::class.java, MediaStore.AUTHORITY)
    val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    shadowOf(application.contentResolver).registerInputStreamSupplier(Uri.parse(PICTURE)) { picture.inputStream() }
    shadowOf(application).grantPermissions(StoragePermissions.permission)
}

/** The profile step's image (profile edit's or sign-up's), "Choose from album": the gallery. */
fun com.vellenor.ui.activity.MainActivity.chooseFromAlbum(profile: ProfileFragment): GalleryFragment {
    profile.binding.image.performClick()
    // The choices show in the filter sheet's own window.
    var choice: android.view.View? = awaitValue {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findText("Choose from album") }
    }
    while (choice != null && !choice.hasOnClickListeners()) choice = choice.parent as? android.view.View
    choice!!.performClick()
    return awaitScreen(R.id.galleryFragment2) as GalleryFragment
}

/** The gallery's first picture, once listed. */
fun GalleryFragment.picture(): GalleryImageBinding = awaitValue {
    val grid = binding.recyclerView2
    (0 until grid.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(grid.getChildAt(it)) as? GalleryImageBinding }
}!!
