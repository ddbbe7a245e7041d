/*
 * Binds a tabbed screen layout made of an app bar, a toolbar, a tab layout with two tab items, and
 * a pager. Its only binding work is applying insets to the toolbar on a full rebind. setVariable
 * accepts id 56 and no other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.zenrerex.ZenreRexViewModel;

import app.insets.ViewInsetter;

public final class ZenreRexTabsBinding extends TabPagerBinding {

    /**
     * Maps ids of views that have no binding expressions to their slots, so mapBindings still
     * places them in the array. Slot 0 is the root and slot 1 the toolbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag 0x2L: rebind everything
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.tab_recommend, 4);
        sViewsWithIds.put(R.id.tab_recent, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    public ZenreRexTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, the toolbar and the five views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ZenreRexTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[6], (TabLayout) bindings[3], (Toolbar) bindings[1]);
        // views without bound expressions are only type-checked
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        TabItem recentTab = (TabItem) bindings[5];
        TabItem recommendTab = (TabItem) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which is the pass that applies the toolbar insets.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 56: viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Returns true for id 56 so the caller treats the variable as accepted; any other id
        // returns false.
        if (56 == variableId) {
            ZenreRexViewModel viewModel = (ZenreRexViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is the only bit ever set, so insets are applied only on the pass after construction
        // or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewInsetter.applyInsets(this.toolbar, false, false, true);
        }
    }
}
