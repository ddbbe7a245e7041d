package settingbase

import com.vellenor.ui.setting.SettingFragment

/**
 * Entry point the fragment component exposes for SettingFragment (app.di.FragmentInjector implements it).
 */
interface SettingFragmentInjector {
    fun injectSettingFragment(fragment: SettingFragment)
}
