package app.constants

import android.Manifest
import android.os.Build

/**
 * Runtime permission names the screens ask for: [image] to pick an image from the gallery (the
 * media-images permission from Android 13 on, external storage before) and
 * [READ_EXTERNAL_STORAGE] to save a downloaded image.
 */
object Permissions {
    val image: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    const val READ_EXTERNAL_STORAGE: String = Manifest.permission.READ_EXTERNAL_STORAGE
}
