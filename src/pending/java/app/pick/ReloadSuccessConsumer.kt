/*
 * Ignores the Boolean, calls settingRepository.w, then p(true), in that order.
 */
package app.pick

import iu.d_2

class ReloadSuccessConsumer(private val viewModel: PickTitleViewModel) : d_2<Boolean> {

	override fun accept(t: Boolean) {
		viewModel.settingRepository.w()
		viewModel.settingRepository.p(true)
	}
}
