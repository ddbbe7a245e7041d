package gallery

import com.vellenor.data.local.entity.GalleryAlbum
import com.vellenor.data.local.entity.GalleryImage

/**
 * Builds the albums from their names and the device's pictures (newest first): the "all" album
 * ([allName], every picture) comes first, then one album a name; each counts its pictures and
 * takes its newest one as cover.
 */
class AlbumsWithImages(
    private val images: () -> List<GalleryImage>,
    private val allName: String,
) : io.reactivex.rxjava3.functions.Function<List<String>, List<GalleryAlbum>> {
    override fun apply(names: List<String>): List<GalleryAlbum> {
        val all = images()
        val albums = names.map { name ->
            val pictures = all.filter { it.albumName == name }
            GalleryAlbum(firstImagePath = pictures.firstOrNull()?.url ?: "", albumName = name, count = pictures.size)
        }
        return listOf(GalleryAlbum(firstImagePath = all.firstOrNull()?.url ?: "", albumName = allName, count = all.size, isAllAlbum = true)) + albums
    }
}
