package app.pick

import io.reactivex.rxjava3.functions.Consumer
class ReloadSuccessConsumer(private val viewModel: PickTitleViewModel) : Consumer<Boolean> {

	/**
	 * The flag t is ignored; w() always runs before p(true).
	 */
	override fun accept(t: Boolean) {
		viewModel.settingRepository.w()
		viewModel.settingRepository.p(true)
	}
}
