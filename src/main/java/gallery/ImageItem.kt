package gallery

/**
 * The post-write view model's name for a selected image.
 */
typealias ImageItem = SelectedImageItem
