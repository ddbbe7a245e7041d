package filters;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signupcharacter.CharacterFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link CharacterFragment}: injects it through {@link CharacterFragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class BaseBindingFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((CharacterFragmentInjector) component).injectCharacterFragment((CharacterFragment) this);
    }
}
