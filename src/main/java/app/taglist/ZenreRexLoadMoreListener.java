/*
 * Refresh callback for the recent list: it resets the endless-scroll listener, then starts a load
 * on the fragment's view model unless one is already pending.
 */
package app.taglist;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.base.BaseFragment2;
import app.resources.EndlessScrollListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ZenreRexLoadMoreListener implements OnRefreshListener {
    public final EndlessScrollListener scrollListener;
    public final ZenreRexListRecentFragment fragment;

    public ZenreRexLoadMoreListener(EndlessScrollListener scrollListener, ZenreRexListRecentFragment fragment) {
        this.scrollListener = scrollListener;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        EndlessScrollListener scrollListener = this.scrollListener;
        BaseFragment2 fragment = this.fragment;
        scrollListener.reset();
        // The fragment's view model must be a ZenreRexListRecentViewModel.
        ZenreRexListRecentViewModel model = (ZenreRexListRecentViewModel) fragment.getViewModel();
        // A refresh during a running load returns right after the reset; setting pending before
        // observeResults() stops another refresh from starting a second load.
        if (model.getPending().get()) return;

        model.getPending().set(true);
        model.observeResults();
    }
}
