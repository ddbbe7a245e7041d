package app.search;

import com.vellenor.ui.search.SearchFragment;

/**
 * SearchBaseFragment casts its component to this type to inject SearchFragment.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment fragment);
}
