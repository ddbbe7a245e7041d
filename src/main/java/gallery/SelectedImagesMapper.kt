/*
 * Wraps a list of selected items, unchanged, into a selected-images state.
 */
package gallery

import io.reactivex.rxjava3.functions.Function
object SelectedImagesMapper :
    Function<List<SelectedImageItem>, GalleryState.SelectedImagesState> {

    override fun apply(images: List<SelectedImageItem>) = GalleryState.SelectedImagesState(images)
}
