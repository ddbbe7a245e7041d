/*
 * Ignores the Boolean it receives and calls settingRepository.w on the view model.
 */
package app.pick

import iu.d_2

class ReloadConsumer(private val viewModel: PickTitleViewModel) : d_2<Boolean> {

	override fun accept(t: Boolean) {
		viewModel.settingRepository.w()
	}
}
