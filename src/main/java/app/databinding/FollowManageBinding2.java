/*
 * Binds the follow-manage screen, made of a root constraint layout, an included toolbar binding, a
 * tab layout and a view pager, to a view model whose uiState LiveData drives the toolbar.
 * setVariable stores the view model and marks bit 4, and onFieldChange turns LiveData or toolbar
 * notifications into bits 2 and 1. executeBindings snapshots and clears dirtyFlags under the lock
 * and then pushes values to the views. The included toolbar shares this binding's invalidation,
 * pending check, lifecycle owner and execution, so a pass here also runs the toolbar's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.ui.followmanage.FollowManageViewModel;
import viewmodel.BaseViewModel;

public final class FollowManageBinding2 extends FollowManageBinding {
    /**
     * Four binding slots in total; the include table below marks which slot holds a nested layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;

    // Bits: 1 = toolbar, 2 = ui state, 4 = view model, 8 = initial binding
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        String[] layouts = {"layout_toolbar"};
        // Inside slot 0 (the root) the toolbar layout is included, and its binding lands in slot
        // 1.
        includedLayouts.setIncludes(0, layouts, new int[]{1}, new int[]{com.vellenor.R.layout.layout_toolbar});
        // Views found by id rather than by tag: the tab goes to slot 2 and the pager to slot 3,
        // matching the casts in the private constructor.
        viewIds = new SparseIntArray();
        viewIds.put(com.vellenor.R.id.tab, 2);
        viewIds.put(com.vellenor.R.id.pager, 3);
    }

    public FollowManageBinding2(DataBindingComponent component, View root) {
        // mapBindings walks root and fills a four-element array by those slot numbers before the
        // real constructor runs.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private FollowManageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ToolbarBinding) bindings[1], (ViewPager2) bindings[3], (TabLayout) bindings[2]);
        // All bits stay set until invalidateAll below narrows the mask to the initial bit 8.
        dirtyFlags = -1L;

        // Registering the nested toolbar makes it a child binding of this one.
        final ViewDataBinding viewDataBinding = toolbar;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging root with this binding is how the library finds an existing binding for a view.
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        // 56 is the view-model variable id; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (56 == fieldId) {
            viewModel = (FollowManageViewModel) object;
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // change made during a pass is kept for the next one.
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copy and clear in one locked step; bits set after this point wait for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        
        BaseViewModel viewModel = FollowManageBinding2.this.viewModel;
        float NavigationBarHeight = 0.0f;
        // The navigation bar height is read only on the first pass; later passes keep the padding
        // already applied.
        if ((8L & flags) != 0L) {
            NavigationBarHeight = ScreenUtils.INSTANCE.getNavigationBarHeight();
        }
        ToolbarItem uiStateValue = null;
        // Mask 14 covers bits 2, 4 and 8. For example, after setVariable(56) flags is 4, so the
        // view model's uiState is fetched again and re-registered.
        if ((flags & 14L) != 0L) {
            androidx.lifecycle.LiveData<ToolbarItem> uiState = null;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            }
            // Slot 1 ties this LiveData to onFieldChange case 1, so each new value sets bit 2 and
            // schedules another pass; with no view model, null is passed here.
            updateLiveDataRegistration(1, uiState);
            if (uiState != null) {
                uiStateValue = uiState.getValue();
            }
        }
        if ((flags & 14L) != 0L) {
            // Receives null when the view model, its LiveData or the current value is absent.
            toolbar.setHandler(uiStateValue);
        }
        if ((flags & 8L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(rootLayout, NavigationBarHeight);
        }
        // Runs on every pass, including one where only the toolbar's bit 1 was set, since bit 1
        // lies outside mask 14.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Work also counts as pending when the included toolbar's hasPendingBindings() returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which lies inside mask 14, so the next pass redoes
            // every binding.
            dirtyFlags = 8L;
        }
        // invalidateAll() is also called on the included toolbar, before requestRebind().
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration slots: 0 for the toolbar, 1 for the uiState
        // LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<ToolbarItem>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included toolbar gets the same owner, so its LiveData observation follows this
        // screen's lifecycle.
        toolbar.setLifecycleOwner(owner);
    }

    private boolean onChangeToolbar(ToolbarBinding viewDataBinding, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the toolbar bit; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<ToolbarItem> uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
