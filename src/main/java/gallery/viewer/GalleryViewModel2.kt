package gallery.viewer

import androidx.lifecycle.MutableLiveData
import app.event.ConstantEventLiveData
import app.extensions.pairWithLiveData
import app.rx.pairWithLatest
import app.nav.NavCommand
import com.vellenor.data.common.Screen

class GalleryViewModel2 : GalleryBaseViewModel() {

    val selectedImage: MutableLiveData<SelectionState.SelectedImageState> = MutableLiveData()
    val selectionEvents: ConstantEventLiveData<SelectionState.SelectedImageState> =
        ConstantEventLiveData<SelectionState.SelectedImageState>()
    val prevScreenEvents: ConstantEventLiveData<NavCommand.Back> =
        ConstantEventLiveData<NavCommand.Back>()

    override fun initUseCase() {
        super.initUseCase()
        val profilePreview = screens.ofType(Screen.Profile.ProfilePreview::class.java)
        val thumbnailImages = profilePreview.map(ThumbnailMapper)
        // Each profile preview route replaces the stored selection.
        bindToState(thumbnailImages, selectedImage)
        // Idle actions read the latest stored selection, so repeated Idle re-sends the same image.
        val thumbnailToState = actions.ofType(ViewerState.Idle::class.java).pairWithLiveData(selectedImage)
        val selectionToState = thumbnailToState.map(SelectedImageMapper)
        bindToState(selectionToState, selectionEvents)
        // A thumbnail action pairs with the latest screen, which becomes the back target.
        val backEvents = pairWithLatest(actions.ofType(ViewerState.ThumbnailImage::class.java), screenRelay)
        val navBack = backEvents.map(PrevScreenMapper)
        bindToState(navBack, prevScreenEvents)
    }
}
