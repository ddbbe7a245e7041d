package settingbase

import app.nav.Route
import com.vellenor.R
import com.vellenor.ui.setting.SettingFragment

/**
 * Runs when the notification permission is granted: the alarm screen opens with the event's screen.
 */
class AlarmPermissionResultCallback(val fragment: SettingFragment, val screen: Route.Main) : () -> Unit {
    override fun invoke() {
        fragment.navigateToScreen(R.id.action_settingFragment_to_alarmFragment, screen)
    }
}
