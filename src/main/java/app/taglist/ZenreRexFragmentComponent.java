package app.taglist;

/**
 * BaseZenreRexFragment casts its component to this type to inject ZenreRexListRecommendFragment.
 */
public interface ZenreRexFragmentComponent {
    void injectZenreRexListRecommendFragment(ZenreRexListRecommendFragment fragment);
}
