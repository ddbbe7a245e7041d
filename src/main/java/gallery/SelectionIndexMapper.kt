/*
 * Stamps each gallery image with its place in the selection list, matching by data, so the order
 * can be shown on the image. With selection [B, A], A gets 2, B gets 1, and an unselected C gets
 * 0.
 */
package gallery

object SelectionIndexMapper : io.reactivex.rxjava3.functions.BiFunction<
    List<GalleryItem.Image>,
    List<SelectedImageItem>,
    List<GalleryItem.Image>
> {
    override fun apply(
        images: List<GalleryItem.Image>,
        selectedImages: List<SelectedImageItem>
    ): List<GalleryItem.Image> {
        return images.mapIndexed { _, item ->
            // 1-based position in the selection, 0 when the image is not selected
            val selectionIdx = selectedImages.indexOfFirst {
                it.data == item.data
            }.let { idx ->
                if (idx == -1) 0 else idx + 1
            }
            // copy keeps every other field. If an image appears twice in the selection, its first
            // match sets the number.
            item.copy(orderNumber = selectionIdx)
        }
    }
}
