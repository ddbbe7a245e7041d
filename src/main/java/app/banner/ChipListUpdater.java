/*
 * Runnable that carries one of two deferred UI updates, chosen by kind: 0 resets a banner pager
 * adapter to its new banner list, and any other value rebuilds a chip group from recent tag search
 * history. The constructor stores its first argument as target, the list as items and its third
 * argument as owner. run casts each of them according to kind, so a caller must pair the right
 * object types with each kind or get a ClassCastException.
 */
package app.banner;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewerControlsBinding;

import app.extensions.ViewExtensionsKt;

import app.taglist.RecentTagSelectAction;
import app.taglist.RecentTagsViewHolder;

import com.google.android.material.chip.ChipGroup;
import com.vellenor.data.local.entity.PostTagSearchHistory;

import java.util.List;

import app.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ChipListUpdater implements Runnable {
    /**
     * 0 selects the banner branch; every other value selects the chip branch.
     */
    public final int kind;
    public final Object owner;
    public final List items;
    public final Object target;

    public ChipListUpdater(Object obj, List list, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.items = list;
        this.owner = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        List list = this.items;
        Object obj = this.owner;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) obj2;
                Runnable runnable = (Runnable) obj;
                Intrinsics.checkNotNullParameter(bannerPagerAdapter, "this$0");
                Object lifecycleOwner = bannerPagerAdapter.getLifecycleOwner();
                if (lifecycleOwner instanceof BannerListener) {
                    // Adapter positions are one ahead of list indices: current position 3 maps to
                    // list index 2, and position 0 gives -1, which the bounds check rejects.
                    int i2 = bannerPagerAdapter.getCurrentPosition() - 1;
                    boolean z = false;
                    // Rejects an index past the end, such as position 5 with a four-item list, so
                    // get never throws; an empty list always fails the check.
                    if (i2 >= 0 && i2 < list.size()) {
                        z = true;
                    }
                    if (z) {
                        ListItem item = (ListItem) list.get(i2);
                        if (item instanceof BannerItem) {
                            ((BannerListener) lifecycleOwner).onBannerSelect(((BannerItem) item).getBanner());
                        }
                    }
                }
                // The pager goes back to position 1 in both the adapter state and the
                // RecyclerView, whether or not a listener was notified.
                bannerPagerAdapter.setCurrentPosition(1);
                RecyclerView recyclerView = bannerPagerAdapter.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(1);
                }
                ViewerControlsBinding viewerControlsBinding = bannerPagerAdapter.getBinding();
                if (viewerControlsBinding != null) {
                    viewerControlsBinding.setColumns(1);
                }
                ViewerControlsBinding viewerControlsBinding2 = bannerPagerAdapter.getBinding();
                if (viewerControlsBinding2 != null) {
                    viewerControlsBinding2.setPaddingBottom(list.size());
                }
                ViewDataBinding viewDataBinding = bannerPagerAdapter.getBinding();
                if (viewDataBinding != null) {
                    // Flushes the binding changes now, before the optional callback and auto
                    // scroll run.
                    viewDataBinding.executePendingBindings();
                }
                if (runnable != null) {
                    runnable.run();
                }
                bannerPagerAdapter.startAutoScroll();
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) obj2;
                RecentTagsViewHolder recentTagsViewHolder = (RecentTagsViewHolder) obj;
                int i3 = RecentTagsViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(chipGroup, "$this_apply");
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(recentTagsViewHolder, "this$0");
                // Clearing first leaves exactly one chip per history entry, in list order, and an
                // empty list leaves the group empty; each chip's action captures its own entry.
                chipGroup.removeAllViews();
                for (PostTagSearchHistory postTagSearchHistory : (List<PostTagSearchHistory>) list) {
                    ViewExtensionsKt.addHashtagChip(chipGroup, postTagSearchHistory.getName(), new RecentTagSelectAction(recentTagsViewHolder, postTagSearchHistory));
                }
                return;
        }
    }
}
