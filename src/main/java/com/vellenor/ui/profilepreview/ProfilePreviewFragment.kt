/*
 * Previews a picked gallery image with a confirm button in the toolbar. On each image selection
 * event, it leaves the image URL on the activity's intent under profileImageUrl, where
 * ProfileFragment reads and removes it. It then forwards the image to the gallery view model as a
 * ThumbnailImage. Back events go to handleNavigationState.
 */
package com.vellenor.ui.profilepreview

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.vellenor.R
import app.databinding.ProfilePreviewBinding
import app.extensions.observeInView
import gallery.viewer.ViewerState as GalleryViewerEvent
import app.profilepreview.ProfilePreviewBaseFragment
import app.profilepreview.ProfilePreviewClickListener

class ProfilePreviewFragment : ProfilePreviewBaseFragment<ProfilePreviewBinding, ProfilePreviewViewModel>() {

    override val layoutId = R.layout.fragment_profile_preview
    override val viewModelClass = ProfilePreviewViewModel::class

    var confirmButton: AppCompatTextView? = null

    override fun initializeObservers() {
        with(binding.toolbarBinding.toolbar) {
            inflateMenu(R.menu.menu_gallery)
            // Each lookup step is null-safe, so if the menu item or its action view is missing,
            // the button stays null and no listener is set.
            confirmButton = menu.findItem(R.id.action_confirm)?.actionView
                ?.findViewById<ViewGroup>(R.id.container_confirm)?.findViewById(R.id.btn_confirm)
            confirmButton?.setOnClickListener(
                ProfilePreviewClickListener(
                    this@ProfilePreviewFragment
                )
            )
        }
        confirmButton?.isEnabled = true
        observeInView(viewModel.imageEvents) {
            activity?.intent?.run {
                putExtra("profileImageUrl", it.image.data.url)
            }
            viewModel.eventChannel.dispatch(GalleryViewerEvent.ThumbnailImage(it.image.data))
        }
        observeInView(viewModel.backEvents) {
            handleNavigationState(it)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
