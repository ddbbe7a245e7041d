package app.ui.signup;

import com.vellenor.ui.signupemail.SignUpEmailFragment;

/**
 * Injects dependencies into {@link SignUpEmailFragment}.
 */
public interface SignUpEmailFragmentInjector {
    /**
     * Called at most once per fragment instance, from SignUpEmailHiltFragment.onAttach.
     */
    void injectSignUpEmailFragment(SignUpEmailFragment fragment);
}
