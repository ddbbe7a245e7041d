package profile;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileFragmentInjector;
import com.vellenor.ui.profile.ProfileFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link ProfileFragment}: injects it through {@link ProfileFragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class ProfileBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((ProfileFragmentInjector) component).injectProfileFragment((ProfileFragment) this);
    }
}
