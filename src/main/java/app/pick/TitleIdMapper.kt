package app.pick

import com.vellenor.data.local.entity.PickTitle
import io.reactivex.rxjava3.functions.Function
class TitleIdMapper(private val viewModel: PickTitleViewModel) : Function<PickTitle, Any> {

	/**
	 * Only the pick's titleId reaches c; other PickTitle fields are unused.
	 */
	override fun apply(title: PickTitle): Any {
		val t = title.titleId
		return viewModel.titleRepository.c(t)
	}
}
