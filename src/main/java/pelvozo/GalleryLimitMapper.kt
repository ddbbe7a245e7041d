/*
 * Ignores its input and returns the localized gallery-count message with 10 filled into its format
 * argument.
 */
package pelvozo

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class GalleryLimitMapper(val viewModel: ZenreRexWriteViewModel) : Function<Any, Any> {
	override fun apply(t: Any): Any {
		return viewModel.resourcesProvider
			.getString(R.string.exceeded_gallery_image_count)
			.format(10)
	}
}
