/*
 * Maps every retry click to true, ignoring the action's contents.
 */
package gallery

object AlwaysTrueMapper : io.reactivex.rxjava3.functions.Function<GalleryAction.RetryClicked, Boolean> {
    override fun apply(it: GalleryAction.RetryClicked): Boolean {
        return true
    }
}
