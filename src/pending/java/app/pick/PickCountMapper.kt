/*
 * Casts the input to Number, takes its Long value and returns titleRepository.m for that id.
 */
package app.pick

import iu.i_2

class PickCountMapper(private val viewModel: PickTitleViewModel) : i_2<Any, Any> {

	override fun apply(o: Any): Any {
		val titleId = (o as Number).toLong()
		return viewModel.titleRepository.m(titleId)
	}
}
