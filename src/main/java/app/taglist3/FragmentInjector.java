package app.taglist3;

import com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment;
import com.vellenor.ui.zenrerex.ZenreRexFragment;

/**
 * The Hilt bases of the talk tab (ZenreRexPagerBaseFragment) and of its tag/user post list
 * (zenrerex.ZenreRexBaseFragment) cast their component to this type to inject their fragment.
 */
public interface FragmentInjector {
    void injectZenreRexFragment(ZenreRexFragment fragment);

    void injectZenreRexTagListFragment(ZenreRexTagListFragment fragment);
}
