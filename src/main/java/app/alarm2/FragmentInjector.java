package app.alarm2;

import com.vellenor.ui.alarm.AlarmFragment;

/**
 * Injects the fields of {@link AlarmFragment}; AlarmBaseFragment calls it once per instance.
 */
public interface FragmentInjector {
    void injectAlarmFragment(AlarmFragment fragment);
}
