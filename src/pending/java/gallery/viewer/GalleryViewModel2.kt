package gallery.viewer

import androidx.lifecycle.f0_2
import app.event.ConstantEventLiveData
import app.extensions.pairWithLiveData
import app.rx.pairWithLatest
import app.nav.NavCommand
import com.vellenor.data.common.Screen
import ru.x_2

class GalleryViewModel2 : GalleryBaseViewModel() {

    val selectedImage: f0_2<SelectionState.SelectedImageState> = f0_2()
    val selectionEvents: ConstantEventLiveData<SelectionState.SelectedImageState> =
        ConstantEventLiveData<SelectionState.SelectedImageState>()
    val prevScreenEvents: ConstantEventLiveData<NavCommand.Back> =
        ConstantEventLiveData<NavCommand.Back>()

    override fun initUseCase() {
        super.initUseCase()
        val profilePreview = screens.s(Screen.Profile.ProfilePreview::class.java)
        val thumbnailImages = x_2(profilePreview, ThumbnailMapper)
        // Each profile preview route replaces the stored selection.
        bindToState(thumbnailImages, selectedImage)
        // Idle actions read the latest stored selection, so repeated Idle re-sends the same image.
        val thumbnailToState = actions.s(ViewerState.Idle::class.java).pairWithLiveData(selectedImage)
        val selectionToState = x_2(thumbnailToState, SelectedImageMapper)
        bindToState(selectionToState, selectionEvents)
        // A thumbnail action pairs with the latest screen, which becomes the back target.
        val backEvents = pairWithLatest(actions.s(ViewerState.ThumbnailImage::class.java), screenRelay)
        val navBack = x_2(backEvents, PrevScreenMapper)
        bindToState(navBack, prevScreenEvents)
    }
}
