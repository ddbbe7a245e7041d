package app.ui.filter;

public interface FragmentInjector {
    /**
     * Called at most once per fragment instance, from HiltBaseFragment.onAttach.
     */
    void injectFragment(FilterFragment fragment);
}
