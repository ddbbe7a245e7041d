/*
 * Injection entry point that a component exposes for LotteryThemeDialog.
 */
package app.home3;

public interface BaseFragmentInjector {
    void injectLotteryThemeDialog(LotteryThemeDialog fragment);
}
