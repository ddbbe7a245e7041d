/*
 * Runs an image picker in which a four-column media grid, a vertical album list and a horizontal
 * strip of picked images share one view model. Each of the view model's streams refreshes an
 * adapter or the toolbar, or starts navigation, the camera or the settings page. User input goes
 * back as GalleryAction values sent to viewModel.actionHandler. One multiple-permission launcher
 * serves both storage and camera requests, and back presses reach the view model until a finish
 * event removes that callback.
 */
package com.vellenor.ui.gallery

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import app.databinding.GalleryBinding4 as GalleryBinding
import app.widget.scroll.GridSpacingDecoration
import app.extensions.observeInView
import app.extensions.showFragmentToast
import gallery.GalleryAction
import app.gallery.BaseGalleryFragment
import app.gallery.GalleryAlbumViewType
import galleryui.GalleryClickListener
import app.gallery.GalleryMediaViewType
import app.gallery.GallerySelectedViewType
import listeners.ButtonClickListener
import permission.PermissionHelper
import storage.StoragePermissions
import java.io.File

class GalleryFragment : BaseGalleryFragment<GalleryBinding, GalleryViewModel>() {

    override val layoutId = R.layout.fragment_gallery

    override val viewModelClass = GalleryViewModel::class

    private val galleryAdapter = GalleryMediaViewType()

    private val folderAdapter = GalleryAlbumViewType()

    private val selectedAdapter = GallerySelectedViewType()

    private var confirmButton: AppCompatTextView? = null

    private var toolbarTitle: AppCompatTextView? = null

    private var toolbarTitleArrow: AppCompatImageView? = null

    /**
     * Set by openCamera before capture starts and kept through saved state, so the result callback
     * still has it after recreation.
     */
    private var cameraImageUri: Uri? = null

    /**
     * RESULT_OK with a known URI dispatches ImageCaptured with the URI string, and a cancel is
     * silent. Any other code, or RESULT_OK while the URI is null, shows the image error toast.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && cameraImageUri != null) {
            viewModel.actionHandler.dispatch(GalleryAction.ImageCaptured(cameraImageUri.toString()))
        } else if (result.resultCode != Activity.RESULT_CANCELED) {
            showFragmentToast(getString(R.string.zenrerex_post_write_image_error))
        }
    }

    /**
     * The result map holds only the permissions asked for, so a missing key reads as null and
     * skips both of its branches. For example, a launch with CAMERA alone runs only the camera
     * branch.
     */
    private val permissionLauncher2 = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val cameraResult = permissions[Manifest.permission.CAMERA]
        if (cameraResult == true) {
            openCamera()
        } else if (cameraResult == false) {
            showFragmentToast(getString(R.string.camera_permission_not_allowed))
        }
        val storageResult = permissions[StoragePermissions.storagePermission]
        if (storageResult == true) {
            viewModel.actionHandler.dispatch(GalleryAction.CameraClicked)
        } else if (storageResult == false) {
            viewModel.actionHandler.dispatch(GalleryAction.SettingClicked)
        }
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.actionHandler.dispatch(GalleryAction.BackClicked)
        }
    }

    override fun setupViews() {
        binding.recyclerView2.apply {
            adapter = galleryAdapter
            layoutManager = GridLayoutManager(context, 4)
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration())
        }

        galleryAdapter.setViewModel(viewModel)

        binding.recyclerView.apply {
            adapter = folderAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = null
        }

        folderAdapter.setViewModel(viewModel)

        binding.recyclerView3.apply {
            adapter = selectedAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
        }

        selectedAdapter.setViewModel(viewModel)

        binding.headerLayout.toolbar.apply {
            inflateMenu(R.menu.menu_gallery)
            toolbarTitle = findViewById(R.id.toolbar_title)
            toolbarTitleArrow = findViewById(R.id.toolbar_title_down_arrow)
        }

        // Reached through the confirm menu item's action view with each step null-safe. If any
        // view is missing, confirmButton stays null and every later confirmButton?. call is
        // skipped.
        confirmButton = binding.headerLayout.toolbar.menu.findItem(R.id.action_confirm)
            ?.actionView
            ?.findViewById<ViewGroup>(R.id.container_confirm)
            ?.findViewById(R.id.btn_confirm)

        confirmButton?.setOnClickListener(ButtonClickListener(2, this))

        toolbarTitle?.setOnClickListener(GalleryClickListener(0, this))

        observeInView(viewModel.selectionState) { state ->
            galleryAdapter.submitList(state.images)
        }

        observeInView(viewModel.selectedImages) { state ->
            selectedAdapter.submitList(state.images)
            // With 3 picked images the button is enabled and reads "3 " plus the select string;
            // with 0 it is disabled and shows only the select string.
            val count = state.images.size
            confirmButton?.isEnabled = count > 0
            confirmButton?.text = "${if (count > 0) "$count " else ""}${getString(R.string.select)}"
            val selectedList = binding.recyclerView3
            // Scrolls the strip to its last item 100 ms later, e.g. position 2 for 3 images; with
            // no images nothing scrolls.
            selectedList.postDelayed({
                if (count > 0) selectedList.smoothScrollToPosition(count - 1)
            }, 100)
        }

        // Acts only if storage is already granted. With camera permission too it opens the camera
        // at once; otherwise it asks for CAMERA alone, and permissionLauncher2 opens the camera on
        // grant.
        observeInView(viewModel.toastEvent) {
            if (PermissionHelper.hasPermissions(requireActivity(), StoragePermissions.storagePermission)) {
                if (PermissionHelper.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
                    openCamera()
                } else {
                    permissionLauncher2.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }

        observeInView(viewModel.finishEvent) { event ->
            backPressCallback.remove()
            handleNavigationState(event)
        }

        observeInView(viewModel.titleState) { state ->
            folderAdapter.submitList(state.albums)
            // The arrow targets 180 degrees while albums are listed and 0 when the list is empty,
            // and it animates only when the current rotation differs from that target.
            val rotation = if (state.albums.isEmpty()) 0f else 180f
            toolbarTitleArrow?.let { arrow ->
                if (arrow.rotation != rotation) {
                    arrow.animate().rotation(rotation)
                }
            }
        }

        observeInView(viewModel.arrowState) { state ->
            toolbarTitle?.text = state.name
        }

        observeInView(viewModel.permissionRequest) { event ->
            selectedAdapter.submitList(listOf(event.image))
        }

        observeInView(viewModel.permissionEvent) { event ->
            navigateToScreen(R.id.action_galleryFragment2_to_profilePreviewFragment, event.screen)
        }

        // Opens the system details page for this app through a package: URI; nothing happens if
        // the fragment has no context.
        observeInView(viewModel.settingsEvent) {
            context?.apply {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    data = uri
                }
                startActivity(intent)
            }
        }

        requestStoragePermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseGalleryFragment>.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_CAMERA_IMAGE_URI)?.let { cameraImageUri = Uri.parse(it) }
        // Tied to this fragment as lifecycle owner, so the dispatcher uses it only while the
        // fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraImageUri?.let { outState.putString(KEY_CAMERA_IMAGE_URI, it.toString()) }
    }

    override fun onResume() {
        super.onResume()
        // Only while the tag layout is visible and storage is granted, each resume dispatches
        // AlbumsOpened and then CameraClicked, in that order.
        if (binding.tagLayout.root.isVisible &&
            PermissionHelper.hasPermissions(requireActivity(), StoragePermissions.storagePermission)
        ) {
            viewModel.actionHandler.dispatch(GalleryAction.AlbumsOpened)
            viewModel.actionHandler.dispatch(GalleryAction.CameraClicked)
        }
    }

    /**
     * Asks only for the storage permission, and only when it is missing; in the launcher callback
     * the camera key is then absent.
     */
    private fun requestStoragePermission() {
        val permission = StoragePermissions.storagePermission
        if (!PermissionHelper.hasPermissions(requireActivity(), permission))
            permissionLauncher2.launch(arrayOf(permission))
    }

    /**
     * The URI is assigned before launch so the result callback and saved state can read it. If no
     * activity handles the capture intent, a dialog is shown instead.
     */
    private fun openCamera() {
        try {
            cameraImageUri = createImageUri()
            cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            })
        } catch (_: ActivityNotFoundException) {
            context?.apply {
                MaterialDialog(this).apply {
                    message(R.string.camera_no_app)
                    positiveButton(R.string.confirm)
                    show()
                }
            }
        }
    }

    /**
     * Picks an images folder under the external cache dir, a rebuilt external cache dir, or the
     * internal cache, in that order. It returns a content URI for a timestamp-named JPEG there;
     * the file itself is not created.
     */
    private fun createImageUri(): Uri {
        val filename = "tmp_${System.currentTimeMillis()}.jpg"
        val ctx = requireActivity()
        // External cache dir, rebuilt under Android/data/<package> when missing
        var externalCacheDir: File? = ctx.externalCacheDir
        if (externalCacheDir == null) {
            // externalCacheDir is read again here; if it is still null this is null too, so only
            // the pre-Q branch below can supply a parent.
            var parentDir: File? = ctx.externalCacheDir?.parentFile
            if (parentDir == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                parentDir = File(Environment.getExternalStorageDirectory(), "Android/data/${ctx.packageName}")
            }
            // && binds tighter than ||, so the parent is dropped when it is null, or when it is
            // missing and mkdirs fails.
            if (parentDir == null || !parentDir.exists() && !parentDir.mkdirs()) {
                parentDir = null
            }
            if (parentDir != null) {
                externalCacheDir = File(parentDir, "cache")
            }
        }
        if (externalCacheDir != null && !externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
            externalCacheDir = null
        }
        var imagesDir: File? = null
        if (externalCacheDir != null) {
            imagesDir = File(externalCacheDir, "images")
            // The mkdirs result is not checked, so once an external cache dir is chosen the
            // internal fallback is not used.
            if (!imagesDir.exists()) imagesDir.mkdirs()
        }
        // Falls back to the internal cache dir
        if (imagesDir == null) {
            val fallback = ctx.cacheDir ?: File(ctx.filesDir.parentFile, "cache")
            if (!fallback.exists()) fallback.mkdirs()
            imagesDir = File(fallback, "images")
            if (!imagesDir.exists()) imagesDir.mkdirs()
        }
        val file = File(imagesDir, filename)
        val providerContext = requireActivity()
        return try {
            // The authority is the package name plus .fileprovider and must match a provider
            // declared in the manifest. A file outside that provider's paths makes getUriForFile
            // throw IllegalArgumentException, and a plain file URI is returned instead.
            FileProvider.getUriForFile(providerContext, "${providerContext.packageName}.fileprovider", file)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(file)
        }
    }

    private companion object {
        const val KEY_CAMERA_IMAGE_URI = "camera_image_uri"
    }
}
