/*
 * Assembles the final settings list around the items from SettingItemsBuilder. It adds account
 * rows whose presence depends on the user's kind, provider and official flag.
 */
package app.setting

import com.vellenor.R
import com.vellenor.data.local.entity.Provider
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

object SettingItemsBuilder2 :
    Function<Pair<User, List<SettingItem>>, List<SettingItem>> {

    override fun apply(t: Pair<User, List<SettingItem>>): List<SettingItem> {
        val user = t.first
        return mutableListOf<SettingItem>().apply {
            add(SettingItem.NumberItem(R.string.setting_label_login_account))
            add(SettingItem.SignInItem(user))
            // Password change is only offered for accounts of the app's own provider
            if (user is User.SignedUser && user.provider == Provider.VELLENOR) {
                add(SettingItem.LinkItem.PasswordChangeItem())
            }
            // The incoming items follow the account rows in their given order. For example, a
            // signed, non-official VELLENOR user with [A, B] gets [NumberItem, SignInItem,
            // PasswordChangeItem, A, B, EmptyItem, LogoutItem, SignOutItem], and a NoneSignedUser
            // gets [NumberItem, SignInItem, A, B].
            addAll(t.second)
            if (user is User.SignedUser) {
                add(SettingItem.EmptyItem())
                add(SettingItem.LogoutItem())
            }
            if (user is User.SignedUser) {
                if (user.official.not()) {
                    add(SettingItem.SignOutItem())
                } else {
                    add(SettingItem.EmptyItem())
                }
            }
        }
    }
}
