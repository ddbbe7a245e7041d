/*
 * Builds the alarm screen binding, whose layout includes a toolbar layout and holds an alarm list.
 * The view model's uiState LiveData is observed and its current value is passed to the included
 * toolbar binding's handler. The list gets insets only on a full invalidate. Setters and change
 * callbacks set bits in dirtyFlags under a lock. executeBindings takes a snapshot of the flags,
 * clears them, and acts on each bit it finds. Each rebind also runs the toolbar's own pending
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.alarm.AlarmViewModel;
import viewmodel.BaseViewModel;

public final class AlarmBinding2 extends AlarmBinding {

    /**
     * Three binding slots in all, with one include: "layout_toolbar" sits inside the view at slot
     * 0, and its binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Bits: 1 is the toolbar binding changed, 2 is the uiState LiveData value changed, 4 is the
     * view model replaced, 8 is a full invalidate.
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
    }

    public AlarmBinding2(DataBindingComponent component, View root) {
        // mapBindings fills the three slots: 0 is the root CoordinatorLayout, 1 is the alarm list,
        // 2 is the included toolbar binding.
        this(component, root, mapBindings(component, root, 3, INCLUDES, null));
    }

    private AlarmBinding2(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (ToolbarBinding) objs[2], (RecyclerView) objs[1]);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // with 8.
        this.dirtyFlags = -1;

        if (this.navigationMenu != null) {
            // Registers the toolbar binding as a child of this one, so its changes and rebinds are
            // tied to this binding.
            setContainedBinding(this.navigationMenu);
        }

        ((CoordinatorLayout) objs[0]).setTag(null);
        this.alarmList.setTag(null);
        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 56, the view model, is accepted. Any other id returns false and changes
        // nothing.
        if (56 == variableId) {
            this.viewModel = (AlarmViewModel) variable;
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
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.viewModel;
        LiveData<ToolbarItem> liveDataX = null;

        // 14 is bits 2, 4 and 8. For example, after setVariable the flags are 4, and 14 & 4 = 4,
        // so uiState is read again.
        long uiStateDirty = 14L & flags;

        ToolbarItem valueX = null;
        if (uiStateDirty != 0) {
            if (baseViewModel != null) {
                liveDataX = baseViewModel.getUiState();
            }
            // Observes the LiveData under local field id 1, so a new value comes back through
            // onFieldChange and sets bit 2. Passing null drops any earlier registration.
            updateLiveDataRegistration(1, liveDataX);

            if (liveDataX != null) {
                valueX = liveDataX.getValue();
            }
        }

        if (uiStateDirty != 0) {
            // Stays null when there is no view model, no LiveData, or no value yet.
            this.navigationMenu.setHandler(valueX);
        }

        // Bit 8 comes only from invalidateAll, so a view model swap does not reapply the insets.
        if ((8L & flags) != 0) {
            ViewInsetter.applyInsets(alarmList, false, true, false);
        }

        // Runs any pending bindings in the included toolbar after this binding's own work.
        executeBindingsOn(navigationMenu);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while either this binding's flags or the toolbar's are non-zero.
        return navigationMenu.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any other bits. Bit 8 alone still passes the 14
            // mask, so uiState is read again as well.
            dirtyFlags = 8;
        }
        navigationMenu.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding and local field 1 is the uiState LiveData.
                // Any other id is ignored.
                return onChangeNavigationMenu((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeNavigationMenuUiState((LiveData<ToolbarItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavigationMenu(ToolbarBinding navigationMenu, int fieldId) {
        // A fieldId of 0 means the whole object changed. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavigationMenuUiState(LiveData<ToolbarItem> uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The super call lets this binding's LiveData registrations follow the owner. Forwarding
        // it keeps the toolbar's observers on the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        navigationMenu.setLifecycleOwner(lifecycleOwner);
    }
}
