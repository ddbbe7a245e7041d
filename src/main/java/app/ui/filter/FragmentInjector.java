/*
 * Declares how a component injects dependencies into a FilterFragment.
 */
package app.ui.filter;

public interface FragmentInjector {
    void injectFilterFragment(FilterFragment fragment);
}
