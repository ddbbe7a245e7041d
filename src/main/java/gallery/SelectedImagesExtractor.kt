/*
 * When the flag is true, returns the selection state's images in order. When it is false, returns
 * an empty list whatever the state holds.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage

object SelectedImagesExtractor : io.reactivex.rxjava3.functions.Function<
    Pair<Boolean, GalleryState.SelectedImagesState>,
    List<GalleryImage>
> {
    override fun apply(pair: Pair<Boolean, GalleryState.SelectedImagesState>): List<GalleryImage> {
        val (isSelected, state) = pair
        return if (isSelected) {
            state.images.map { it.data }
        } else {
            emptyList()
        }
    }
}
