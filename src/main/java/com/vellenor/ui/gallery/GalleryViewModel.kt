/*
 * Wraps a GalleryViewModel3 and republishes it, its LiveData states and its one-shot events under
 * the names GalleryFragment observes; the fragment sends user input back through actionHandler.
 * Here CommentReplyTextWatcher is an import alias for livedata.SingleLiveEvent, not the app.state
 * type used by the other view models.
 */
package com.vellenor.ui.gallery

import androidx.lifecycle.LiveData
import livedata.SingleLiveEvent as CommentReplyTextWatcher
import gallery.GalleryState
import gallery.GalleryViewModel3
import app.nav.NavCommand
import viewmodel.BaseViewModel

class GalleryViewModel(viewModel: GalleryViewModel3) : BaseViewModel(viewModel) {

    /**
     * The wrapped object itself, typed as gallery.GalleryViewModel; every GalleryAction the
     * fragment dispatches goes through it.
     */
    val actionHandler: gallery.GalleryViewModel = viewModel
    
    val finishEvent: CommentReplyTextWatcher<NavCommand.Back> = viewModel.pickEvent
    
    val permissionEvent: CommentReplyTextWatcher<NavCommand.NavigateToProfilePreview> = viewModel.selectedImageEvent
    
    val selectionState: LiveData<GalleryState.ImagesState> = viewModel.toolbarState
    
    val titleState: LiveData<GalleryState.AlbumsState> = viewModel.selectionState
    
    val arrowState: LiveData<GalleryState.AlbumNameState> = viewModel.albumState
    
    val selectedImages: LiveData<GalleryState.SelectedImagesState> = viewModel.imageListState
    
    val toastEvent: CommentReplyTextWatcher<Unit> = viewModel.navigationEvent
    
    val permissionRequest: CommentReplyTextWatcher<GalleryState.SelectedImageState> = viewModel.deleteEvent

    val toolbarTitleState: LiveData<GalleryState.MultipleSelectionState> = viewModel.screenState
    
    val detailEvent: CommentReplyTextWatcher<GalleryState.ShowSettingButtonState> = viewModel.bottomBarEvent
    
    val settingsEvent: CommentReplyTextWatcher<NavCommand.NavigateToHome> = viewModel.finishEvent
}
