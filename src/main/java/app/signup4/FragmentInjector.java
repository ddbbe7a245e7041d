package app.signup4;

import com.vellenor.ui.signupterm.SignUpTermFragment;

/**
 * SignUpBaseFragment (package signup) casts its component to this type to inject
 * SignUpTermFragment.
 */
public interface FragmentInjector {
    void injectSignUpTermFragment(SignUpTermFragment fragment);
}
