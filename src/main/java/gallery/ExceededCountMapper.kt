/*
 * Ignores its input and returns the exceeded-count string resource, formatted with 10 and cast
 * unchecked to R.
 */
package gallery

import io.reactivex.rxjava3.functions.Function
class ExceededCountMapper<T : Any, R : Any>(val viewModel: GalleryViewModel3) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T) = viewModel.resourcesProvider.getString(
        com.vellenor.R.string.exceeded_gallery_image_count
    ).format(10) as R
}
