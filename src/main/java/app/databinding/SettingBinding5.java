/*
 * Binds the settings screen: a coordinator root, a list, and an included toolbar layout whose
 * binding is nested as a child. The toolbar binding is watched as local field 0 and the view
 * model's getUiState LiveData as local field 1. onFieldChange turns their change notices into
 * dirty bits. executeBindings passes the current ToolbarItem to the toolbar binding, applies
 * insets to the list on a full invalidation, and then runs the toolbar's own pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the toolbar binding.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.ui.setting.SettingViewModel;

import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import viewmodel.BaseViewModel;

public final class SettingBinding5 extends SettingBinding4 {

    /**
     * Three slots, with the include declared under the root at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        String[] layouts = {"layout_toolbar"};
        // the toolbar layout is included as binding index 2 of the root
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.layout_toolbar});
    }

    // variables
    public long mDirtyFlags = -1L;

    public SettingBinding5(DataBindingComponent bindingComponent, View root) {
        // The root is slot 0, the list slot 1 and the toolbar slot 2. There is no id map, so all
        // views are found by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private SettingBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ToolbarBinding) bindings[2]
                , (RecyclerView) bindings[1]
        );
        ViewDataBinding layoutToolbar = this.toolbarBinding;
        // setContainedBinding makes this binding the parent of the toolbar binding, so the
        // toolbar's rebind requests are handled through this one.
        if (layoutToolbar != null) {
            setContainedBinding(layoutToolbar);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.settingList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // A new view model sets bit 0x4, which makes the next pass read its ui state again.
        if (56 == variableId) {
            this.viewModel = (SettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        // 0xe joins 0x2 (LiveData changed), 0x4 (new view model) and 0x8 (full invalidation). Bit
        // 0x1 alone, set when the toolbar changes, does not read the state again.
        long uiStateDirty = 0xeL & dirtyFlags;
        ToolbarItem viewModelUiState = null;

        if (uiStateDirty != 0L) {
            androidx.lifecycle.LiveData<ToolbarItem> viewModelUiStateLiveData;
            if (viewModel != null) {
                viewModelUiStateLiveData = viewModel.getUiState();
            }
            else {
                viewModelUiStateLiveData = null;
            }
            // Registering under local field 1 moves the observation to the current LiveData.
            // Changes from an earlier view model's LiveData then no longer mark this binding
            // dirty.
            updateLiveDataRegistration(1, viewModelUiStateLiveData);
            if (viewModelUiStateLiveData != null) {
                viewModelUiState = viewModelUiStateLiveData.getValue();
            }
        }
        if (uiStateDirty != 0L) {
            // A null view model or a LiveData with no value passes null to the toolbar.
            this.toolbarBinding.setHandler(viewModelUiState);
        }
        // Insets are applied only on a full invalidation, that is after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewInsetter.applyInsets(this.settingList, false, true, false);
        }
        // The nested toolbar runs its bindings in this same pass, after its handler has been set
        // above.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work is pending if either this binding or the toolbar binding has any.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so both redraw together.
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local id 1 is the ui-state LiveData and id 0 is the toolbar binding; any other id
        // reports no change. fieldId 0 means the whole object changed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.LiveData uiStateLiveData = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        ToolbarBinding toolbar = (ToolbarBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar binding observe its own LiveData with the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
