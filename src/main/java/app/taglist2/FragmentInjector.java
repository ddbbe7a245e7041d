package app.taglist2;

import com.vellenor.ui.zenrerex.ZenreRexContainerFragment;

/**
 * ZenreRexBaseFragment casts its component to this type to inject ZenreRexContainerFragment.
 */
public interface FragmentInjector {
    void injectZenreRexContainerFragment(ZenreRexContainerFragment fragment);
}
