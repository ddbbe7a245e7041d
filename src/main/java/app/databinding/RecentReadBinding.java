/*
 * Binds a recent-reads section whose RecyclerView goes to BaseListBinding and whose
 * executeBindings sets no view. The constructor maps three views, tags the root and calls
 * invalidateAll, which sets bit 2 and requests a rebind. executeBindings only clears the flags, so
 * hasPendingBindings returns false until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;

import app.analytics.event.HomeItem;

public final class RecentReadBinding extends BaseListBinding {

    /**
     * Puts the subtitle at slot 1 and the list at slot 2 of the mapBindings array; slot 0 is the
     * root layout, found by its binding tag.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_subtitle, 1);
        VIEW_IDS.put(R.id.rv_recent_read, 2);
    }

    public long dirtyFlags;

    public RecentReadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private RecentReadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (RecyclerView) objects[2]);
        dirtyFlags = -1L;
        final AppCompatTextView subtitleView = (AppCompatTextView) objects[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 25 is reported as handled; others return false.
        if (25 == variableId) {
            final HomeItem.RecentReadEpisodeItem listener = (HomeItem.RecentReadEpisodeItem) variable;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags with no view work, which is all a pass does here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }
}
