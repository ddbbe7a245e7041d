package app.titlelist2;

import titlelist.TitleListFragment2;

/**
 * TitleListBaseFragment (package titlelist) casts its component to this type to inject
 * TitleListFragment2.
 */
public interface FragmentInjector {
    void injectTitleListFragment2(TitleListFragment2 fragment);
}
