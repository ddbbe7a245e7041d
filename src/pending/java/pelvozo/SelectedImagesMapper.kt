/*
 * Builds a command that opens the gallery from post writing, passing the selected images and the
 * flag that decides whether the camera opens.
 */
package pelvozo

import gallery.SelectedImageItem
import iu.i_2
import app.nav.NavCommand
import app.nav.Route

object SelectedImagesMapper: i_2<Pair<Boolean, List<SelectedImageItem>>, NavCommand> {
    override fun apply(pair: Pair<Boolean, List<SelectedImageItem>>): NavCommand {
        val (openCamera, images) = pair
        // Unwraps each item to its image and keeps the order; an empty list passes an empty
        // selection.
        val galleryImages = images.map {
            it.image
        }
        return NavCommand.NavigateToGallery(
            route = Route.Gallery.FromZenreRexPostWrite(
                selectedImages = galleryImages,
                openCamera = openCamera
            )
        )
    }
}
