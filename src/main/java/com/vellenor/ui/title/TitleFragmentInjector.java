package com.vellenor.ui.title;

/**
 * The generated component is cast to this so it can inject the title fragment.
 */
public interface TitleFragmentInjector {
    void injectTitleFragment(TitleFragment fragment);
}
