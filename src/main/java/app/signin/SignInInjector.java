/*
 * Injection contract that fills a SignInFragment's dependencies.
 */
package app.signin;

import com.vellenor.ui.signin.SignInFragment;

public interface SignInInjector {
  void inject(SignInFragment input);
}
