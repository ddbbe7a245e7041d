/*
 * Does the same lookup as TitleIdMapper: titleRepository.c of the PickTitle's titleId, returned as
 * Any.
 */
package app.pick

import com.vellenor.data.local.entity.PickTitle
import iu.i_2

class TitleIdResolver(private val viewModel: PickTitleViewModel) : i_2<PickTitle, Any> {

	override fun apply(title: PickTitle): Any {
		val t = title.titleId
		return viewModel.titleRepository.c(t)
	}
}
