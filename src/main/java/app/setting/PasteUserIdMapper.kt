/*
 * Wraps a user id string in the effect that pastes it.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

internal object PasteUserIdMapper : Function<String, SettingEffect.PasteUserId> {
    override fun apply(userId: String): SettingEffect.PasteUserId {
        return SettingEffect.PasteUserId(userId)
    }
}
