/*
 * Negates OfflineFilter's condition, passing an id only when Wi-Fi is off and isReloadRequired is
 * not true.
 */
package app.title.viewmodel

import io.reactivex.rxjava3.functions.Predicate

class OnlineFilter(val viewModel: TitleViewModel2) : Predicate<Long> {
    override fun test(it: Long): Boolean {
        return !(
            viewModel.networkConnectDetector.isWifiConnected ||
                viewModel.settingRepository.getSetting("isReloadRequired").toBoolean()
            )
    }
}
