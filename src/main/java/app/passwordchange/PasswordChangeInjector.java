/*
 * Interface the generated component is cast to by InjectableBindingFragment to inject a
 * PasswordChangeFragment.
 */
package app.passwordchange;

import com.vellenor.ui.passwordchange.PasswordChangeFragment;

public interface PasswordChangeInjector {

    public abstract void inject(PasswordChangeFragment fragment);
}
