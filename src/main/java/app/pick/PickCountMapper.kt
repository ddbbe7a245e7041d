package app.pick

import io.reactivex.rxjava3.functions.Function
class PickCountMapper(private val viewModel: PickTitleViewModel) : Function<Any, Any> {

	override fun apply(o: Any): Any {
		// Input must be a Number or a ClassCastException is thrown; fractions truncate toward
		// zero.
		val titleId = (o as Number).toLong()
		return viewModel.titleRepository.m(titleId)
	}
}
