package privacyscreen;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment;
import app.signup3.FragmentInjector;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link SignUpPrivacyFragment}: injects it through {@link FragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class SignUpPrivacyBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((FragmentInjector) component).injectSignUpPrivacyFragment((SignUpPrivacyFragment) this);
    }
}
