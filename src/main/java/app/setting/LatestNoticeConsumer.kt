/*
 * For each notice item received, subscribes to the view model's user source, keeps successful
 * results and stores each delivered notice id through SaveLatestNoticeId.
 */
package app.setting

import app.extensions.filterSuccess
import app.extensions.subscribeBy
import io.reactivex.rxjava3.functions.Consumer

class LatestNoticeConsumer(private val viewModel: SettingsViewModel) : Consumer<SettingItem.LinkItem.NoticeItem> {
    override fun accept(item: SettingItem.LinkItem.NoticeItem) {
        viewModel.userSource
            .filterSuccess()
            .subscribeBy(onNext = SaveLatestNoticeId(viewModel))
    }
}
