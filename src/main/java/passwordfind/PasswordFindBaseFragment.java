package passwordfind;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.passwordfind.PasswordFindFragment;
import app.passwordchange2.FragmentInjector;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link PasswordFindFragment}: injects it through {@link FragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class PasswordFindBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((FragmentInjector) component).injectPasswordFindFragment((PasswordFindFragment) this);
    }
}
