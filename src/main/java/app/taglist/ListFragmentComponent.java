package app.taglist;

/**
 * BaseListFragment casts its component to this type to inject ZenreRexListRecentFragment.
 */
public interface ListFragmentComponent {
    void injectZenreRexListRecentFragment(ZenreRexListRecentFragment fragment);
}
