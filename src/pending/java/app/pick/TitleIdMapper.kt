/*
 * Reads a PickTitle's titleId and returns what titleRepository.c gives for it, unchanged.
 */
package app.pick

import com.vellenor.data.local.entity.PickTitle
import iu.i_2

class TitleIdMapper(private val viewModel: PickTitleViewModel) : i_2<PickTitle, Any> {

	override fun apply(title: PickTitle): Any {
		val t = title.titleId
		return viewModel.titleRepository.c(t)
	}
}
