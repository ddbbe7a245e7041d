package gallery

object AlwaysFalseMapper : iu.i_2<GalleryAction.BackClicked, Boolean> {
    override fun apply(it: GalleryAction.BackClicked): Boolean {
        // A back click always maps to false, whatever the action holds.
        return false
    }
}
