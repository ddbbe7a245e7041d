/*
 * Wraps a clicked VideoAutoplayItem in SettingEffect.ShowVideoAutoplayBottomSheet, keeping the
 * item itself. The view model posts the result to faqSignal.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object WithdrawStateMapper : Function<SettingItem.VideoAutoplayItem, SettingEffect.ShowVideoAutoplayBottomSheet> {

    override fun apply(t: SettingItem.VideoAutoplayItem): SettingEffect.ShowVideoAutoplayBottomSheet =
        SettingEffect.ShowVideoAutoplayBottomSheet(t)
}
