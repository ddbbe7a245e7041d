/*
 * Lets an episode id through when Wi-Fi is connected or the isReloadRequired setting reads true.
 */
package app.title.viewmodel

import io.reactivex.rxjava3.functions.Predicate

class OfflineFilter(val viewModel: TitleViewModel2) : Predicate<Long> {

    override fun test(it: Long): Boolean {
        return viewModel.networkConnectDetector.isWifiConnected ||
            viewModel.settingRepository.getSetting("isReloadRequired").toBoolean()
    }
}
