package passwordscreen;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signuppassword.SignUpPasswordFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link SignUpPasswordFragment}: injects it through {@link SignUpPasswordFragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class SignUpPasswordHiltFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((SignUpPasswordFragmentInjector) component).injectSignUpPasswordFragment((SignUpPasswordFragment) this);
    }
}
