/*
 * Turns an image click into a selected-image state by wrapping the clicked image in a new selected
 * item.
 */
package gallery

import io.reactivex.rxjava3.functions.Function
object ImageClickedMapper : Function<GalleryAction.ImageClicked, GalleryState.SelectedImageState> {

    override fun apply(action: GalleryAction.ImageClicked) =
        GalleryState.SelectedImageState(SelectedImageItem(action.image))
}
