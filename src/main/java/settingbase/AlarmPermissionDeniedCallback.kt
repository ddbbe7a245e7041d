package settingbase

import android.content.Intent
import android.provider.Settings
import com.vellenor.ui.setting.SettingFragment

/**
 * Runs when the notification permission is refused for good: the system will not ask again, so the
 * app's notification settings are opened instead of the alarm screen.
 */
class AlarmPermissionDeniedCallback(val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
