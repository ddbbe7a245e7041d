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

/**
 * Binds the follow management screen: an included toolbar driven by the view model's uiState, plus
 * the navigation bar height passed to the root layout on the first pass.
 */
public final class FollowManageBinding2 extends FollowManageBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;

    // Bits: 1 = toolbar, 2 = ui state, 4 = view model, 8 = initial binding
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        String[] layouts = {"layout_toolbar"};
        includedLayouts.a(0, new int[]{1}, new int[]{com.vellenor.R.layout.layout_toolbar}, layouts);
        viewIds = new SparseIntArray();
        // These slot numbers must match the private constructor's casts: slot 2 is read as a
        // TabLayout and slot 3 as a ViewPager2.
        viewIds.put(com.vellenor.R.id.tab, 2);
        viewIds.put(com.vellenor.R.id.pager, 3);
    }

    public FollowManageBinding2(DataBindingComponent component, View root) {
        // Four slots: 0 is the root layout, 1 the included toolbar, 2 the tab and 3 the pager.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private FollowManageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ToolbarBinding) bindings[1], (ViewPager2) bindings[3], (TabLayout) bindings[2]);
        dirtyFlags = -1L;

        final ViewDataBinding viewDataBinding = toolbar;
        if (viewDataBinding != null) {
            viewDataBinding.P = this;
        }
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        s();
    }

    @Override
    public final boolean A(int fieldId, Object object) {
        if (56 == fieldId) {
            viewModel = (FollowManageViewModel) object;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            k(56);
            x();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void n() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        
        BaseViewModel viewModel = FollowManageBinding2.this.viewModel;
        float NavigationBarHeight = 0.0f;
        // The navigation bar height is read and applied only on the initial pass (bit 8), so later
        // changes to it are not picked up.
        if ((8L & flags) != 0L) {
            NavigationBarHeight = ScreenUtils.getNavigationBarHeight();
        }
        ToolbarItem uiStateValue = null;
        // Mask 14 covers uiState (2), view model (4) and initial (8); a toolbar change (bit 1) on
        // its own does not reread uiState.
        if ((flags & 14L) != 0L) {
            androidx.lifecycle.f0_2<ToolbarItem> uiState = null;
            if (viewModel != null) {
                uiState = viewModel.uiState;
            }
            B(1, uiState);
            if (uiState != null) {
                uiStateValue = uiState.d();
            }
        }
        if ((flags & 14L) != 0L) {
            // uiStateValue is null when there is no view model or no uiState, and that null is
            // passed on as is.
            toolbar.setHandler(uiStateValue);
        }
        if ((flags & 8L) != 0L) {
            s3.d_2.b(rootLayout, NavigationBarHeight);
        }
        // This runs on every pass, whichever bits were set.
        toolbar.o();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Work also counts as pending when the included toolbar's r() returns true.
        if (toolbar.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // s() is also called on the included toolbar, before x().
        toolbar.s();
        x();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the toolbar and 1 is the uiState holder; each one marks its own dirty
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelUiState((androidx.lifecycle.f0_2<ToolbarItem>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void z(androidx.lifecycle.w_2 owner) {
        // The included toolbar receives the same lifecycle owner.
        super.z(owner);
        toolbar.z(owner);
    }

    private boolean onChangeToolbar(ToolbarBinding viewDataBinding, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(androidx.lifecycle.f0_2<ToolbarItem> uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
