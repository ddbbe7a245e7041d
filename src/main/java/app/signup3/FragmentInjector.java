package app.signup3;

import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment;

/**
 * SignUpPrivacyBaseFragment (package privacyscreen) casts its component to this type to inject
 * SignUpPrivacyFragment.
 */
public interface FragmentInjector {
    void injectSignUpPrivacyFragment(SignUpPrivacyFragment fragment);
}
