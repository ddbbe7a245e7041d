package zenrerex;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment;
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel;

import app.resources.EndlessScrollListener;

/**
 * Pull-to-refresh of the tag/user post list: paging starts over and the list's requests run
 * again, once while a reload is pending (as the recent list's ZenreRexLoadMoreListener does).
 */
public final class ScrollRefreshListener implements OnRefreshListener {
    public final EndlessScrollListener scrollListener;
    public final ZenreRexTagListFragment fragment;

    public ScrollRefreshListener(EndlessScrollListener scrollListener, ZenreRexTagListFragment fragment) {
        this.scrollListener = scrollListener;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        scrollListener.reset();
        ZenreRexTagListViewModel model = fragment.getViewModel();
        if (model.getPending().get()) return;

        model.getPending().set(true);
        model.observeResults();
    }
}
