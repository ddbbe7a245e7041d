package gallery

object SelectionIndexMapper : iu.b_2<
    List<GalleryItem.ImageItem>,
    List<SelectedImageItem>,
    List<GalleryItem.ImageItem>
> {
    /**
     * Stamps each gallery image with its position in the selection. For example, with selection
     * [B, A] and images [A, B, C], the indexes are 2, 1 and 0.
     */
    override fun apply(
        images: List<GalleryItem.ImageItem>,
        selectedImages: List<SelectedImageItem>
    ): List<GalleryItem.ImageItem> {
        return images.mapIndexed { _, item ->
            // 1-based position in the selection, 0 when the image is not selected
            val selectionIdx = selectedImages.indexOfFirst {
                // If an image appears twice in the selection, the first match decides its index.
                it.image == item.data
            }.let { idx ->
                if (idx == -1) 0 else idx + 1
            }
            item.copy(selectionIndex = selectionIdx)
        }
    }
}
