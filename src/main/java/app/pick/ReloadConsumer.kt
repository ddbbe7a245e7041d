package app.pick

import io.reactivex.rxjava3.functions.Consumer
class ReloadConsumer(private val viewModel: PickTitleViewModel) : Consumer<Boolean> {

	/**
	 * The flag t is ignored; only w() runs, with no p(true) afterwards.
	 */
	override fun accept(t: Boolean) {
		viewModel.settingRepository.w()
	}
}
