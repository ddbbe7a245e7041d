package settingbase;

import com.vellenor.ui.setting.SettingFragment;

/**
 * Injects dependencies into {@link SettingFragment}.
 */
public interface SettingFragmentInjector {
    /**
     * Called at most once per fragment instance, from BaseBindingFragment.onAttach.
     */
    void injectSettingFragment(SettingFragment fragment);
}
