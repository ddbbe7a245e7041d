/*
 * Binds a password-change screen to a PasswordChangeViewModel and to an included toolbar binding.
 * Three LiveData from the view model are registered as local fields 0, 2 and 3. A change to one
 * sets its dirty bit in onFieldChange, and executeBindings then updates only the matching views:
 * the visibility of titleText, mboundView2 and guideText; the enabled state and text of
 * submitText; or the toolbar handler. Clicks on submitText and guideText come back through
 * onClick, which dispatches a PasswordEvent to the view model's action dispatcher. The LiveData
 * values are observed only once a lifecycle owner is set, and that owner is forwarded to the
 * included toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.passwordchange.PasswordChangeViewModel;
import com.vellenor.widget.VellenorEditText;
import app.insets.ViewInsetter;
import app.account.password.PasswordEvent;
import app.account.password.PasswordInput;
import app.toolbar.ToolbarItem;

/**
 * Binds the password-change screen. submitText shows the confirm button state and sends
 * Dismiss (the change request); guideText sends Clear.
 */
public final class FragmentPasswordChangeBinding extends PasswordChangeBinding implements ClickListener.ClickHandler {
    /**
     * Sets up nine binding slots. setIncludes states that the view in slot 0 includes
     * layout_toolbar and that the included binding goes into slot 8, which the constructor casts
     * to ToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        final String[] includedLayoutsLayouts = {"layout_toolbar"};
        final int[] includedLayoutsIndexes = {8};
        final int[] includedLayoutsLayoutIds = {R.layout.layout_toolbar};
        sIncludes.setIncludes(0, includedLayoutsLayouts, includedLayoutsIndexes, includedLayoutsLayoutIds);
    }

    public final CoordinatorLayout rootLayout;

    /**
     * Used only for its visibility, which follows the same value as guideText and titleText.
     */
    public final AppCompatTextView mboundView2;

    // listeners
    public final ClickListener mCallback2;

    /**
     * Each listener carries the id that onClick switches on: executeBindings attaches id 2 to
     * submitText and id 1 to guideText.
     */
    public final ClickListener mCallback1;

    public FragmentPasswordChangeBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the array holds only the bound views and the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private FragmentPasswordChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (VellenorEditText) bindings[3]
            , (VellenorEditText) bindings[4]
            , (VellenorEditText) bindings[5]
            , (ToolbarBinding) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        this.submitText.setTag(null);
        this.guideText.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        // the included toolbar binding belongs to this binding
        setContainedBinding(this.includedToolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        // The root view is tagged after all fields are set. The listeners are created before
        // invalidateAll so that the first pass can attach them.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Only id 56 is accepted. Bit 0x10 lies in the 0x31, 0x34 and 0x38 masks, so a new view model
     * re-reads and re-registers all three LiveData on the next pass. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            viewModel = (PasswordChangeViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reads viewModel once into a local so the null check and the dispatch use the same instance;
     * with no view model the click is dropped. Position 2 sends Dismiss, position 1 sends Clear,
     * and any other position does nothing.
     */
    @Override
    public final void onClick(int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PasswordChangeViewModel viewModel = this.viewModel;

        switch(position) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getActionDispatcher().dispatch(new PasswordEvent.Dismiss());
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getActionDispatcher().dispatch(new PasswordEvent.Clear());
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        PasswordChangeViewModel viewModel = this.viewModel;
        // viewModel.cycleLayoutState.d()?.visible
        boolean viewModelBDVisible;
        // viewModel.confirmButtonState.d()?.enabled
        boolean viewModelADEnabled;
        // viewModel.confirmButtonState.d()?.textRes
        int viewModelADTextRes;
        // viewModel.toolbarItem.d()
        ToolbarItem viewModelFD;
        // 0x3d is the union of the three inner masks 0x31, 0x34 and 0x38. When it misses, every
        // value falls back to false, 0 or null. None of those defaults is applied, because each
        // block below that uses them is guarded by one of the same masks.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<PasswordInput.CycleLayout> viewModelB;
                if (viewModel != null) {
                    viewModelB = viewModel.getNewPasswordError();
                } else {
                    viewModelB = null;
                }
                // Registering under local field 0 subscribes to this LiveData, so a later change
                // calls onFieldChange with id 0, which sets bit 0x1. Registering null drops any
                // earlier subscription in that slot.
                updateLiveDataRegistration(0, viewModelB);
                PasswordInput.CycleLayout viewModelBD = (viewModelB != null) ? viewModelB.getValue() : null;
                // A missing view model, LiveData or value all end as false, which hides the three
                // views in the 0x31 block.
                if (viewModelBD != null) {
                    viewModelBDVisible = viewModelBD.getVisibility();
                } else {
                    viewModelBDVisible = false;
                }
            } else {
                viewModelBDVisible = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<PasswordInput.ConfirmButton> viewModelA;
                if (viewModel != null) {
                    viewModelA = viewModel.getOldPasswordError();
                } else {
                    viewModelA = null;
                }
                // Local field 2 maps to bit 0x4 in onFieldChange, which reruns only the submitText
                // block.
                updateLiveDataRegistration(2, viewModelA);
                PasswordInput.ConfirmButton viewModelADL = (viewModelA != null) ? viewModelA.getValue() : null;
                if (viewModelADL != null) {
                    viewModelADEnabled = viewModelADL.getEnabled();
                    viewModelADTextRes = viewModelADL.getTextRes();
                } else {
                    // Without a state, submitText is disabled and gets text resource 0.
                    viewModelADTextRes = 0;
                    viewModelADEnabled = false;
                }
            } else {
                viewModelADTextRes = 0;
                viewModelADEnabled = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<ToolbarItem> viewModelF;
                if (viewModel != null) {
                    viewModelF = viewModel.getUiState();
                } else {
                    viewModelF = null;
                }
                // Local field 3 maps to bit 0x8, which reruns only the toolbar-handler block.
                updateLiveDataRegistration(3, viewModelF);
                if (viewModelF != null) {
                    viewModelFD = viewModelF.getValue();
                } else {
                    viewModelFD = null;
                }
            } else {
                viewModelFD = null;
            }
        } else {
            viewModelBDVisible = false;
            viewModelADTextRes = 0;
            viewModelADEnabled = false;
            viewModelFD = null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.submitText.setEnabled(viewModelADEnabled);
            ViewBindingAdapters.setTextRes(this.submitText, viewModelADTextRes);
        }
        // Bit 0x20 is set only by invalidateAll. Listeners, password input types, hints and insets
        // are therefore applied on the first pass and after a full invalidation, not on data
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitText.setOnClickListener(mCallback2);
            this.guideText.setOnClickListener(mCallback1);
            VellenorEditText.Type passwordType = VellenorEditText.Type.Password;
            ViewBindingAdapters.setEditTextType(this.currentPasswordInput, passwordType);
            ViewBindingAdapters.setHint(this.currentPasswordInput, this.currentPasswordInput.getResources().getString(R.string.password_change_current_password_hint));
            ViewBindingAdapters.setEditTextType(this.newPasswordInput, passwordType);
            ViewBindingAdapters.setHint(this.newPasswordInput, this.newPasswordInput.getResources().getString(R.string.password_change_new_password_hint));
            ViewBindingAdapters.setEditTextType(this.confirmPasswordInput, passwordType);
            ViewBindingAdapters.setHint(this.confirmPasswordInput, this.confirmPasswordInput.getResources().getString(R.string.password_change_new_password_re_hint));
            ViewInsetter.applyInsets(this.rootLayout, false, true, false);
        }
        // The three views share one flag, so they are always shown or hidden together.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setVisible(this.guideText, viewModelBDVisible);
            ViewBindingAdapters.setVisible(this.mboundView2, viewModelBDVisible);
            ViewBindingAdapters.setVisible(this.titleText, viewModelBDVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.includedToolbar.setHandler(viewModelFD);
        }

        // Runs the included toolbar's pending bindings in the same pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(includedToolbar);
    }

    /**
     * Counts as pending if this binding has bits set or the included toolbar has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting 0x20 hits every mask used in executeBindings (0x3d, 0x31, 0x34, 0x38 and 0x20), so
     * the next pass recomputes everything. The included toolbar is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarded so that LiveData observed by the included toolbar follows the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0, 2 and 3 match the updateLiveDataRegistration calls, and id 1 is treated as the
     * included toolbar. Only fieldId 0 marks a bit, and a true result asks ViewDataBinding to
     * rebind. Bit 0x2 appears in none of the masks in executeBindings.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCycleLayoutState(fieldId);
            case 3 :
                return onChangeViewModelToolbarItem(fieldId);
            case 1 :
                return onChangeIncludedToolbar(fieldId);
            case 2 :
                return onChangeViewModelConfirmButtonState(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCycleLayoutState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    private boolean onChangeIncludedToolbar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    private boolean onChangeViewModelConfirmButtonState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    private boolean onChangeViewModelToolbarItem(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
            return true;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cycleLayoutState
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): viewModel.confirmButtonState
        flag 3 (0x8L): viewModel.toolbarItem
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
