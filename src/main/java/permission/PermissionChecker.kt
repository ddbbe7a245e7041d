package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks of the screens that ask for a permission themselves.
 */
object PermissionChecker {
    /**
     * True when the activity holds every one of [permissions].
     */
    fun hasPermissions(activity: Activity, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * True when a permission request came back with every result granted; an empty result (a
     * cancelled request) is not.
     */
    fun isGranted(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
