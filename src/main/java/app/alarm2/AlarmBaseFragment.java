package app.alarm2;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.alarm.AlarmFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link AlarmFragment}: injects it through {@link FragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class AlarmBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((FragmentInjector) component).injectAlarmFragment((AlarmFragment) this);
    }
}
