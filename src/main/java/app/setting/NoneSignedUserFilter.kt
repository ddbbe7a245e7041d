/*
 * Passes a SignInItem only when its user is a NoneSignedUser, so clicks by signed users are
 * dropped.
 */
package app.setting

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Predicate

object NoneSignedUserFilter: Predicate<SettingItem.SignInItem> {

    override fun test(t: SettingItem.SignInItem): Boolean = t.user is User.NoneSignedUser
}
