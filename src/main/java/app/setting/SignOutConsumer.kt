/*
 * Starts accountRepository.signOut() as a side effect for each SettingEvent.Empty, while the event
 * continues unchanged down the chain.
 */
package app.setting

import app.extensions.subscribeBy
import io.reactivex.rxjava3.functions.Consumer

class SignOutConsumer(private val viewModel: SettingsViewModel) : Consumer<SettingEvent.Empty> {

    override fun accept(t: SettingEvent.Empty) {
        viewModel.accountRepository.signOut().subscribeBy()
    }
}
