/*
 * Wraps the chosen images, in list order, in a FromZenreRexPostWrite gallery route.
 */
package gallery

import app.nav.Route
import com.vellenor.data.local.entity.GalleryImage

object SelectionResultMapper : io.reactivex.rxjava3.functions.Function<List<GalleryImage>, Route.Gallery.FromZenreRexPostWrite> {
    override fun apply(images: List<GalleryImage>): Route.Gallery.FromZenreRexPostWrite {
        return Route.Gallery.FromZenreRexPostWrite(images)
    }
}
