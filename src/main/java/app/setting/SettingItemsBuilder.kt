/*
 * Assembles the ordered settings list from four combined inputs: latest version info, the notice
 * row, the raw-data-save toggle state and the video autoplay status. Items are appended to a
 * mutable list in display order. A remote config flag decides whether the refund row appears, so
 * the list holds 12 rows with it and 11 without.
 */
package app.setting

import app.resources.ScreenUtils
import app.util.tuple.Quadruple
import com.vellenor.R
import com.vellenor.data.local.entity.LatestVersion
import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.functions.Function

class SettingItemsBuilder(private val viewModel: SettingsViewModel) :
    Function<Quadruple<LatestVersion, SettingItem.LinkItem.NoticeItem, Boolean, VideoAutoplayStatus>, List<SettingItem>> {
    override fun apply(quads: Quadruple<LatestVersion, SettingItem.LinkItem.NoticeItem, Boolean, VideoAutoplayStatus>): List<SettingItem> {
        val versionInfo = quads.first; val noticeLinkItem = quads.second; val videoRawDataSave = quads.third; val videoAutoplayStatus = quads.fourth
        return mutableListOf<SettingItem>().apply {
            // NumberItem rows here take a string resource id, whose number becomes their item id.
            add(SettingItem.NumberItem(R.string.setting_label_use_env))
            add(SettingItem.ToggleItem.DataToggleItem(videoRawDataSave))
            add(SettingItem.VideoAutoplayItem(videoAutoplayStatus))
            add(SettingItem.NumberItem(R.string.notification))
            add(SettingItem.LinkItem.AlarmItem())
            add(SettingItem.NumberItem(R.string.setting_label_service_info))
            add(noticeLinkItem)                                                   // 공지사항
            // The refund row is inserted between the notice and FAQ rows only when the
            // showCoinRefundMenu config value is true.
            if (viewModel.configRepository.getBoolean("showCoinRefundMenu")) {
                add(SettingItem.LinkItem.RefundItem())                                                  // 코인 환불요청
            }
            add(SettingItem.LinkItem.FaqItem())                                                     // 자주 묻는 질문
            add(SettingItem.LinkItem.ContactItem())                                                 // 1:1 문의

            // The resource string serves as a format pattern filled with the version name, while
            // the latest flag comes from versionInfo.current.
            val versionString = viewModel.resourcesProvider.getString(R.string.setting_version_current)
            val cv = ScreenUtils.getVersionName(false)
            val currentVersion = String.format(versionString, cv)
            add(SettingItem.VersionItem(currentVersion, versionInfo.current))
            add(SettingItem.LinkItem.OpenSourceItem())                            // 오픈 소스 라이센스
        }
    }
}
