package gallery

import iu.i_2

object SettingButtonMapper : i_2<GalleryAction, GalleryState.ShowSettingButtonState> {

    /**
     * Only SettingClicked shows the button, and every other action hides it.
     */
    override fun apply(action: GalleryAction) = GalleryState.ShowSettingButtonState(action is GalleryAction.SettingClicked)
}
