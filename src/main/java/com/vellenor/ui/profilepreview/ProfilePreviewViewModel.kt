/*
 * Exposes a GalleryViewModel2 under the preview screen's names, and each property is the same
 * instance or LiveData owned by that gallery view model. Events dispatched through eventChannel
 * and the streams observed here therefore all share its state.
 */
package com.vellenor.ui.profilepreview

import androidx.lifecycle.MutableLiveData as f0_2
import gallery.viewer.GalleryBaseViewModel as GalleryEventSink
import gallery.viewer.GalleryViewModel2 as GalleryViewerViewModel
import gallery.viewer.SelectionState
import livedata.SingleLiveEvent as EventLiveData
import app.nav.NavCommand
import viewmodel.BaseViewModel

class ProfilePreviewViewModel(
    galleryViewModel: GalleryViewerViewModel
) : BaseViewModel(galleryViewModel) {

    val eventChannel: GalleryEventSink = galleryViewModel
    val imageState: f0_2<SelectionState.SelectedImageState> = galleryViewModel.selectedImage
    val imageEvents: EventLiveData<SelectionState.SelectedImageState> = galleryViewModel.selectionEvents
    val backEvents: EventLiveData<NavCommand.Back> = galleryViewModel.prevScreenEvents
}
