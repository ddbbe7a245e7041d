/*
 * On screen open, stores isReloadRequired as "true", which then makes OfflineFilter pass and
 * OnlineFilter block.
 */
package app.title.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class TitleReloadConsumer(private val viewModel: TitleViewModel2) : Consumer<TitleViewAction.ScreenOpened> {
    override fun accept(action: TitleViewAction.ScreenOpened) {
        viewModel.settingRepository.setSetting("isReloadRequired", true.toString())
    }
}
