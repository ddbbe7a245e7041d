/*
 * Injection entry point that the sign-out fragment component is cast to.
 */
package app.signout.inject;

import com.vellenor.ui.signout.SignOutFragment;

public interface SignOutInjector {
    void inject(SignOutFragment fragment);
}
