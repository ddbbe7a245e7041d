/*
 * Maps every back click to false, ignoring the action's contents.
 */
package gallery

object AlwaysFalseMapper : io.reactivex.rxjava3.functions.Function<GalleryAction.BackClicked, Boolean> {
    override fun apply(it: GalleryAction.BackClicked): Boolean {
        return false
    }
}
