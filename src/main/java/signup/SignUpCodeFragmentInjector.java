/*
 * Cast from the generated component to inject a SignUpCodeFragment's members.
 */
package signup;

import com.vellenor.ui.signupcode.SignUpCodeFragment;

public interface SignUpCodeFragmentInjector {

    public void injectSignUpCodeFragment(SignUpCodeFragment signUpCodeFragment);
}
