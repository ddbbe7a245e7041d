/*
 * Binds a screen with an included toolbar, a tab layout and a view pager to a view model whose
 * UI-state LiveData drives the toolbar. setVariable stores the view model and marks it dirty;
 * executeBindings snapshots the dirty bits, re-registers an observer on that LiveData, hands its
 * current value to the toolbar binding and then runs that child. When the LiveData changes,
 * onFieldChange sets a bit so the next pass rereads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.tag.TagSearchResultViewModel;
import app.toolbar.ToolbarItem;
import viewmodel.BaseViewModel;

public final class TagSearchResultBinding5 extends TagSearchResultBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TagSearchResultBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills four slots: 0 is the root CoordinatorLayout, 1 the
        // included toolbar, 2 the tab and 3 the pager, as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TagSearchResultBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[1], (ViewPager2) bindings[3], (TabLayout) bindings[2]);
        // Starts with every bit set; invalidateAll below replaces this with the full-refresh bit
        // 8.
        this.mDirtyFlags = -1;
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            // Registers the included toolbar as a child so it is tied to this binding's rebinding
            // and lifecycle.
            setContainedBinding(binding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 56 is accepted here; it supplies the view model and sets bit 4, and any other id
        // returns false.
        if (56 != variableId) {
            return false;
        }
        this.mViewModel = (TagSearchResultViewModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        ToolbarItem toolbarItem;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        // Mask 14 is 2 (LiveData changed), 4 (view model replaced) and 8 (full refresh); for
        // example a bare toolbar change, bit 1, skips this block.
        if ((dirtyFlags & 14) != 0) {
            androidx.lifecycle.LiveData<ToolbarItem> uiState = viewModel != null ? viewModel.getUiState() : null;
            // Observes the LiveData in field slot 1 so its updates come back through onFieldChange
            // case 1; a null view model gives a null LiveData and a null toolbar value.
            updateLiveDataRegistration(1, uiState);
            toolbarItem = uiState != null ? uiState.getValue() : null;
        } else {
            toolbarItem = null;
        }
        if ((dirtyFlags & 14) != 0) {
            this.toolbar.setHandler(toolbarItem);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar binding and slot 1 the UI-state LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelState((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<ToolbarItem> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 lies inside mask 14, so the next executeBindings reads the LiveData value
            // again.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeToolbar(ToolbarBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is not in mask 14, so it only keeps hasPendingBindings true until the next
            // pass clears it.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the toolbar's LiveData observers follow the same lifecycle.
        this.toolbar.setLifecycleOwner(owner);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The root at index 0 includes layout_toolbar into slot 1, matching the cast of
        // bindings[1] in the constructor.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
}
