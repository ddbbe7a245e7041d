package com.vellenor.ui.gallery

import androidx.lifecycle.LiveData
import events.CommentReplyTextWatcher
import gallery.GalleryState
import gallery.GalleryViewModel2
import gallery.GalleryViewModel3
import app.nav.NavCommand
import viewmodel.BaseViewModel

/**
 * Renames the streams of the wrapped GalleryViewModel3. To see what each one carries, read the
 * right-hand member rather than the left-hand name.
 */
class GalleryViewModel(viewModel: GalleryViewModel3) : BaseViewModel(viewModel) {

    /**
     * The single entry point for dispatching GalleryAction values.
     */
    val actionHandler: GalleryViewModel2 = viewModel
    
    val finishEvent: CommentReplyTextWatcher<NavCommand.Back> = viewModel.pickEvent
    
    val permissionEvent: CommentReplyTextWatcher<NavCommand.NavigateToProfilePreview> = viewModel.bottomBarEvent
    
    val selectionState: LiveData<GalleryState.ImagesState> = viewModel.toolbarState
    
    val titleState: LiveData<GalleryState.AlbumsState> = viewModel.selectionState
    
    val arrowState: LiveData<GalleryState.AlbumNameState> = viewModel.albumState
    
    val selectedImages: LiveData<GalleryState.SelectedImagesState> = viewModel.imageListState
    
    val toastEvent: CommentReplyTextWatcher<Unit> = viewModel.navigationEvent
    
    val permissionRequest: CommentReplyTextWatcher<GalleryState.SelectedImageState> = viewModel.selectedImageEvent

    val toolbarTitleState: LiveData<GalleryState.MultipleSelectionState> = viewModel.screenState
    
    val detailEvent: CommentReplyTextWatcher<GalleryState.ShowSettingButtonState> = viewModel.deleteEvent
    
    val settingsEvent: CommentReplyTextWatcher<NavCommand.NavigateToHome> = viewModel.finishEvent
}
