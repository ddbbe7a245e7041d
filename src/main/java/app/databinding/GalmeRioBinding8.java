/*
 * Binds a tabbed search screen with three tabs and three result lists, where executeBindings
 * updates no view. The constructor maps nine views, passes the line view, the three RecyclerViews
 * and the TabLayout to TabListBinding, and calls invalidateAll, which sets bit 2 and requests a
 * rebind. executeBindings then clears the flags, so hasPendingBindings reports false until the
 * next invalidateAll.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

public final class GalmeRioBinding8 extends TabListBinding {

    /**
     * Gives the view ids slots 1 to 8 of the mapBindings array; slot 0, the root layout, is found
     * by its binding tag.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.line, 1);
        VIEW_IDS.put(R.id.tab, 2);
        VIEW_IDS.put(R.id.tab_all, 3);
        VIEW_IDS.put(R.id.tab_tag, 4);
        VIEW_IDS.put(R.id.tab_user, 5);
        VIEW_IDS.put(R.id.rv_search_all, 6);
        VIEW_IDS.put(R.id.rv_search_tag, 7);
        VIEW_IDS.put(R.id.rv_search_user, 8);
    }

    public long dirtyFlags;

    public GalmeRioBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private GalmeRioBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (View) objects[1], (RecyclerView) objects[6], (RecyclerView) objects[7], (RecyclerView) objects[8], (TabLayout) objects[2]);
        dirtyFlags = -1L;
        final TabItem tabAll = (TabItem) objects[3];
        final TabItem tabTag = (TabItem) objects[4];
        final TabItem tabUser = (TabItem) objects[5];
        final ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 56 is reported as handled; any other id returns false.
        if (56 == variableId) {
            final ZenreRexIntegratedSearchViewModel viewModel = (ZenreRexIntegratedSearchViewModel) variable;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flags, with no view work, is all that ends a pending rebind here.
        synchronized (this) {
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
            // Assigned, not ORed, so bit 2 replaces whatever was pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }
}
