package signup;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signupterm.SignUpTermFragment;
import app.signup4.FragmentInjector;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link SignUpTermFragment}: injects it through {@link FragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class SignUpBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((FragmentInjector) component).injectSignUpTermFragment((SignUpTermFragment) this);
    }
}
