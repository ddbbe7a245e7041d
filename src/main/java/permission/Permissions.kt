package permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Whether the fragment's context holds [permission].
 */
fun isPermissionGranted(fragment: Fragment, permission: String): Boolean =
    ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

/**
 * Asks for [permissions] and answers with exactly one callback: [onGranted] when all are granted,
 * [onNeverAskAgain] when one is denied and the system will not ask again, else [onDenied]. The
 * request goes through the activity's result registry, so it may be made at any point of the
 * fragment's life.
 */
fun Fragment.requestPermissions2(
    permissions: Array<String>,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onNeverAskAgain: () -> Unit
) {
    val activity = requireActivity()
    val key = "requestPermissions2#" + permissions.joinToString()
    var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launcher?.unregister()
        when {
            result.isNotEmpty() && result.values.all { it } -> onGranted()
            permissions.any { result[it] != true && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> onNeverAskAgain()
            else -> onDenied()
        }
    }
    launcher.launch(permissions)
}
