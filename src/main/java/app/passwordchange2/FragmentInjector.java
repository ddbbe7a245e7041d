package app.passwordchange2;

import com.vellenor.ui.passwordfind.PasswordFindFragment;

/**
 * PasswordFindBaseFragment casts its component to this type to inject PasswordFindFragment.
 */
public interface FragmentInjector {
    void injectPasswordFindFragment(PasswordFindFragment fragment);
}
