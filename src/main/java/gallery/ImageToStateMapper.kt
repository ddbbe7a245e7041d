/*
 * Wraps a chosen gallery image in a profile preview route and the command that navigates to it.
 */
package gallery

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.local.entity.GalleryImage

object ImageToStateMapper : io.reactivex.rxjava3.functions.Function<GalleryImage, NavCommand.NavigateToProfilePreview> {
    override fun apply(image: GalleryImage): NavCommand.NavigateToProfilePreview {
        return NavCommand.NavigateToProfilePreview(Route.Profile.ProfilePreview(image))
    }
}
