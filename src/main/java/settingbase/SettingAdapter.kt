package settingbase

import app.list.BaseBindingListAdapter
import app.setting.SettingItem
import com.vellenor.R

/**
 * The settings list: one row layout per kind of SettingItem; each row binds its item and the
 * settings view model.
 */
class SettingAdapter : BaseBindingListAdapter<SettingItem>() {

    override fun viewTypeOf(item: SettingItem): Int {
        // The layout resource id doubles as the view type.
        return when (item) {
            is SettingItem.NumberItem -> R.layout.item_setting_label
            is SettingItem.SignInItem -> R.layout.item_setting_sign_in
            is SettingItem.SignOutItem -> R.layout.item_setting_sign_out
            is SettingItem.LogoutItem -> R.layout.item_setting_logout
            is SettingItem.VideoAutoplayItem -> R.layout.item_setting_video_autoplay
            is SettingItem.ToggleItem -> R.layout.item_setting_switch
            is SettingItem.LinkItem -> R.layout.item_setting_link
            is SettingItem.VersionItem -> R.layout.item_setting_version
            is SettingItem.EmptyItem -> R.layout.item_setting_empty
        }
    }
}
