package pelvozo

import com.vellenor.R
import iu.i_2

class GalleryLimitMapper(val viewModel: ZenreRexWriteViewModel) : i_2<Any, Any> {
	override fun apply(t: Any): Any? {
		// The count 10 is substituted into the message; the input is ignored.
		return viewModel.resourcesProvider
			.getString(R.string.exceeded_gallery_image_count)
			.format(10)
	}
}
