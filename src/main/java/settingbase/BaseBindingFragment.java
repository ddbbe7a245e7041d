package settingbase;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.setting.SettingFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link SettingFragment}: injects it through {@link SettingFragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class BaseBindingFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((SettingFragmentInjector) component).injectSettingFragment((SettingFragment) this);
    }
}
