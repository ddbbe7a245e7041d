/*
 * Hilt entry point that injects fields into a MoreActionDialogFragment.
 */
package app.hilt;

public interface FragmentInjector {
    void inject(MoreActionDialogFragment moreActionDialogFragment);
}
