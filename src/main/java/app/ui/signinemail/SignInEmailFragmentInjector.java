/*
 * Injection entry point that fills the email sign-in fragment's dependencies.
 */
package app.ui.signinemail;

import com.vellenor.ui.signinemail.SignInEmailFragment;

public interface SignInEmailFragmentInjector {
  void inject(SignInEmailFragment fragment);
}
