package gallery

object AlwaysTrueMapper : iu.i_2<GalleryAction.RetryClicked, Boolean> {
    override fun apply(it: GalleryAction.RetryClicked): Boolean {
        // A retry click always maps to true, whatever the action holds.
        return true
    }
}
