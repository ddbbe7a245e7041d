package app.taglist;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.base.BaseFragment2;
import resources.EndlessScrollListener;

public final class ZenreRexLoadMoreListener implements hs.e_2 {
    public final EndlessScrollListener scrollListener;
    public final ZenreRexListRecentFragment fragment;

    public ZenreRexLoadMoreListener(ZenreRexListRecentFragment.RecentEndlessScrollListener scrollListener, ZenreRexListRecentFragment fragment) {
        this.scrollListener = scrollListener;
        this.fragment = fragment;
    }

    @Override
    public final void b(com.scwang.smart.refresh.layout.SmartRefreshLayout it) {
        EndlessScrollListener scrollListener = this.scrollListener;
        BaseFragment2 fragment = this.fragment;
        // The scroll listener is reset even when a load is already pending. Setting pending before
        // observeResults keeps repeated callbacks from starting a second load.
        scrollListener.reset();
        // The fragment's view model must be a ZenreRexListRecentViewModel.
        ZenreRexListRecentViewModel model = (ZenreRexListRecentViewModel) fragment.getViewModel();
        if (model.pending.get()) return;

        model.pending.set(true);
        model.observeResults();
    }
}
