package storage

import android.Manifest
import android.os.Build

/**
 * The storage permission asked for before a picture is saved: READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE before it (the two the manifest declares).
 */
object StoragePermissions {
    val permission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /** The same permission, under the name the gallery reads. */
    val storagePermission: String
        get() = permission
}
