/*
 * Interface the generated component is cast to in order to inject a
 * ZenreRexIntegratedSearchFragment.
 */
package app.galmerio;

import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment;

public interface ZenreRexInjector {

    public abstract void injectZenreRexIntegratedSearchFragment(ZenreRexIntegratedSearchFragment fragment);
}
