package app.titlelist3;

import com.vellenor.ui.tag.TagSearchResultFragment;

/**
 * TagSearchBaseFragment (package app.tag.search) casts its component to this type to inject
 * TagSearchResultFragment.
 */
public interface FragmentInjector {
    void injectTagSearchResultFragment(TagSearchResultFragment fragment);
}
