package passwordscreen;

import com.vellenor.ui.signuppassword.SignUpPasswordFragment;

/**
 * Injects dependencies into {@link SignUpPasswordFragment}.
 */
public interface SignUpPasswordFragmentInjector {
    /**
     * Called at most once per fragment instance, from SignUpPasswordHiltFragment.onAttach.
     */
    void injectSignUpPasswordFragment(SignUpPasswordFragment fragment);
}
