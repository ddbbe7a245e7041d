/*
 * Yields true only for SettingClicked, and false for any other action.
 */
package gallery

import io.reactivex.rxjava3.functions.Function
object SettingButtonMapper : Function<GalleryAction, GalleryState.ShowSettingButtonState> {

    override fun apply(action: GalleryAction) = GalleryState.ShowSettingButtonState(action is GalleryAction.SettingClicked)
}
