package gallery

import iu.i_2

class ExceededCountMapper<T : Any, R : Any>(val viewModel: GalleryViewModelImpl) : i_2<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T) = viewModel.resourcesProvider.getString(
        com.vellenor.R.string.exceeded_gallery_image_count
    ).format(10) as R
}
