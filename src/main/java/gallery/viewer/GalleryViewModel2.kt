/*
 * Wires three Rx pipelines in initUseCase: a profile preview route sets the selected image, an
 * Idle action replays that selection as a one-shot event, and a ThumbnailImage action emits a back
 * command to the latest screen. Each pipeline is handed to bindToState with its LiveData target.
 */
package gallery.viewer

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import livedata.SingleLiveEvent as ConstantEventLiveData
import app.extensions.pairWithLiveData
import app.nav.NavCommand
import app.nav.Route

class GalleryViewModel2 : GalleryBaseViewModel() {

    val selectedImage: MutableLiveData<SelectionState.SelectedImageState> = MutableLiveData()
    val selectionEvents: ConstantEventLiveData<SelectionState.SelectedImageState> =
        ConstantEventLiveData<SelectionState.SelectedImageState>()
    val prevScreenEvents: ConstantEventLiveData<NavCommand.Back> =
        ConstantEventLiveData<NavCommand.Back>()

    @Suppress("UNCHECKED_CAST")
    override fun initUseCase() {
        super.initUseCase()
        val profilePreview = screenEvents.ofType(Route.Profile.ProfilePreview::class.java)
        // The casts are unchecked because the mappers are typed Any to Any, so a wrong input type
        // fails inside the mapper.
        val thumbnailImages = profilePreview.map(ThumbnailMapper) as Observable<SelectionState.SelectedImageState>
        bindToState(thumbnailImages, selectedImage)
        // Pairs each Idle action with selectedImage's current value; SelectedImageMapper keeps
        // only that value.
        val thumbnailToState = actionRelay.ofType(ViewerState.Idle::class.java).pairWithLiveData(selectedImage)
        val selectionToState = thumbnailToState.map(SelectedImageMapper) as Observable<SelectionState.SelectedImageState>
        bindToState(selectionToState, selectionEvents)
        // withLatestFrom emits only after screenRelay has produced a value, so ThumbnailImage
        // actions before that are dropped.
        val backEvents = actionRelay.ofType(ViewerState.ThumbnailImage::class.java).withLatestFrom(screenRelay)
        val navBack = backEvents.map(PrevScreenMapper) as Observable<NavCommand.Back>
        bindToState(navBack, prevScreenEvents)
    }
}
