/*
 * Injection entry point that a component exposes for MainFragment.
 */
package app.home3;

import com.vellenor.ui.main.MainFragment;

public interface MainFragmentInjector {
    void injectMainFragment(MainFragment fragment);
}
