/*
 * Binds the sign-up privacy screen to a SignUpPrivacyViewModel, with one included toolbar layout.
 * Four LiveData getters on the view model and the included binding each own a bit in mDirtyFlags.
 * Bit 0x20 marks a new view model and bit 0x40 a full rebind. Change callbacks and setVariable
 * only set bits and request a rebind, and executeBindings reads and clears them, then updates just
 * the views whose bits are set. Three buttons dispatch GenderClicked actions with a fixed Gender
 * each, and the button whose gender matches the current gender state is shown selected.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.vellenor.BR;
import com.vellenor.ui.signupprivacy.SignUpPrivacyViewModel;
import com.vellenor.widget.BirthDayEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.insets.ViewInsetter;
import app.signup.privacy.Gender;
import app.signup.privacy.SignUpPrivacyAction;
import app.signup.privacy.SignUpPrivacyState;
import app.toolbar.ToolbarItem;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class SignUpPrivacyFragmentBinding extends SignUpPrivacyBinding implements ClickListener.ClickHandler {

    /**
     * 16 binding slots; the toolbar layout is included inside the view at slot 1, in slot 7, which
     * the constructor casts to ToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[]{"layout_toolbar"},
            new int[]{7},
            new int[]{com.vellenor.R.layout.layout_toolbar});
        // Maps view ids to slots 8 to 15 so mapBindings collects them; the constructor reads the
        // year, month and day fields from slots 10 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.tv_title, 8);
        sViewsWithIds.put(com.vellenor.R.id.tv_subtitle, 9);
        sViewsWithIds.put(com.vellenor.R.id.et_year, 10);
        sViewsWithIds.put(com.vellenor.R.id.et_month, 11);
        sViewsWithIds.put(com.vellenor.R.id.et_day, 12);
        sViewsWithIds.put(com.vellenor.R.id.tv_description, 13);
        sViewsWithIds.put(com.vellenor.R.id.tv_gender_title, 14);
        sViewsWithIds.put(com.vellenor.R.id.flow_gender, 15);
    }
    // bits 0-4: observed fields, bit 5: view model, bit 6: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView0;
    // listeners
    public final ClickListener mCallback2;
    /**
     * Source ids match onClick: 1 is set on nextButton, 2 on backButton and 3 on agreeButton.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public SignUpPrivacyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from the view tree for the private constructor to
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SignUpPrivacyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatButton) bindings[3],
            (AppCompatButton) bindings[4],
            (AppCompatTextView) bindings[6],
            (AppCompatButton) bindings[5],
            (BirthDayEditText) bindings[10],
            (BirthDayEditText) bindings[11],
            (BirthDayEditText) bindings[12],
            (ToolbarBinding) bindings[7],
            (AppCompatTextView) bindings[2]);
        // Clears the binding tags mapBindings used to locate these views.
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.agreeButton.setTag(null);
        // Registers the toolbar include as a child so its changes arrive in onFieldChange as local
        // id 1.
        setContainedBinding(this.agreementBinding);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id.
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so this alone makes every view
                // update run.
                mDirtyFlags = 0x40L;
        }
        agreementBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or the toolbar include has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (agreementBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 56 is accepted, setting the view-model bit 0x20; any other id returns
        // false and changes nothing.
        if (56 == variableId) {
            this.viewModel = (SignUpPrivacyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(56);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids must match those passed to updateLiveDataRegistration: 0 gender, 2 validity, 3 day
        // and 4 toolbar state, with 1 for the toolbar include.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelGenderState((LiveData) object, fieldId);
        case 1 :
            return onChangeItemAgreement((ToolbarBinding) object, fieldId);
        case 2 :
            return onChangeViewModelValidityState((LiveData) object, fieldId);
        case 3 :
            return onChangeViewModelDayState((LiveData) object, fieldId);
        case 4 :
            return onChangeViewModelToolbarState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenderState(LiveData ViewModelGenderState, int fieldId) {
        // Only a whole-object change (BR._all) marks the source dirty; returning true asks the
        // framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAgreement(ToolbarBinding ItemAgreement, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidityState(LiveData ViewModelValidityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayState(LiveData ViewModelDayState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarState(LiveData ViewModelToolbarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags under the lock so a change during binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignUpPrivacyViewModel viewModel = this.viewModel;
        // Starts at null because the branch below assigns it only when the LiveData exists.
        ToolbarItem viewModelToolbarStateItem = null;
        boolean viewModelGenderStateItemTypeEqualsGenderNOTSELECTED;
        boolean viewModelGenderStateItemTypeEqualsGenderFEMALE;
        boolean viewModelGenderStateItemTypeEqualsGenderMALE;
        boolean viewModelValidityStateItemEnableNext;
        String viewModelDayStateItemMessage;
        boolean viewModelDayStateItemMessageIsNotEmpty;

        // 0x7d holds the four LiveData bits plus the view-model and full-rebind bits; a change
        // only in the toolbar include (0x2) skips all reads.
        if ((dirtyFlags & 0x7dL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<SignUpPrivacyState.GenderState> viewModelGenderState;
                if (viewModel != null) {
                    // The gender state is read from getMonthState and observed in slot 0.
                    viewModelGenderState = viewModel.getMonthState();
                } else {
                    viewModelGenderState = null;
                }
                updateLiveDataRegistration(0, viewModelGenderState);
                SignUpPrivacyState.GenderState viewModelGenderStateItem;
                if (viewModelGenderState != null) {
                    viewModelGenderStateItem = viewModelGenderState.getValue();
                } else {
                    viewModelGenderStateItem = null;
                }
                Gender viewModelGenderStateItemType;
                if (viewModelGenderStateItem != null) {
                    viewModelGenderStateItemType = viewModelGenderStateItem.getType();
                } else {
                    viewModelGenderStateItemType = null;
                }
                // A null state or type makes all three comparisons false, so no button is shown
                // selected; for FEMALE only the first is true.
                viewModelGenderStateItemTypeEqualsGenderNOTSELECTED = viewModelGenderStateItemType == Gender.NOT_SELECTED;
                viewModelGenderStateItemTypeEqualsGenderFEMALE = viewModelGenderStateItemType == Gender.FEMALE;
                viewModelGenderStateItemTypeEqualsGenderMALE = viewModelGenderStateItemType == Gender.MALE;
            } else {
                viewModelGenderStateItemTypeEqualsGenderMALE = false;
                viewModelGenderStateItemTypeEqualsGenderNOTSELECTED = false;
                viewModelGenderStateItemTypeEqualsGenderFEMALE = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<SignUpPrivacyState.NextButtonState> viewModelValidityState;
                if (viewModel != null) {
                    viewModelValidityState = viewModel.getValidityState();
                } else {
                    viewModelValidityState = null;
                }
                updateLiveDataRegistration(2, viewModelValidityState);
                SignUpPrivacyState.NextButtonState viewModelValidityStateItem;
                if (viewModelValidityState != null) {
                    viewModelValidityStateItem = viewModelValidityState.getValue();
                } else {
                    viewModelValidityStateItem = null;
                }
                if (viewModelValidityStateItem != null) {
                    viewModelValidityStateItemEnableNext = viewModelValidityStateItem.getEnableNext();
                } else {
                    // A missing state counts as not valid, so titleText is disabled.
                    viewModelValidityStateItemEnableNext = false;
                }
            } else {
                viewModelValidityStateItemEnableNext = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<SignUpPrivacyState.ErrorMessage> viewModelDayState;
                if (viewModel != null) {
                    viewModelDayState = viewModel.getDayState();
                } else {
                    viewModelDayState = null;
                }
                updateLiveDataRegistration(3, viewModelDayState);
                SignUpPrivacyState.ErrorMessage viewModelDayStateItem;
                if (viewModelDayState != null) {
                    viewModelDayStateItem = viewModelDayState.getValue();
                } else {
                    viewModelDayStateItem = null;
                }
                if (viewModelDayStateItem != null) {
                    viewModelDayStateItemMessage = viewModelDayStateItem.getMessage();
                } else {
                    viewModelDayStateItemMessage = null;
                }
                // TextUtils.isEmpty treats both null and "" as empty; with no error state the
                // message is null and descriptionText is hidden.
                viewModelDayStateItemMessageIsNotEmpty = !TextUtils.isEmpty(viewModelDayStateItemMessage);
            } else {
                viewModelDayStateItemMessage = null;
                viewModelDayStateItemMessageIsNotEmpty = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<ToolbarItem> viewModelToolbarState;
                if (viewModel != null) {
                    viewModelToolbarState = viewModel.getUiState();
                } else {
                    viewModelToolbarState = null;
                }
                updateLiveDataRegistration(4, viewModelToolbarState);
                if (viewModelToolbarState != null) {
                    viewModelToolbarStateItem = viewModelToolbarState.getValue();
                }
            }
        } else {
            viewModelToolbarStateItem = null;
            viewModelDayStateItemMessage = null;
            viewModelGenderStateItemTypeEqualsGenderMALE = false;
            viewModelGenderStateItemTypeEqualsGenderNOTSELECTED = false;
            viewModelGenderStateItemTypeEqualsGenderFEMALE = false;
            viewModelValidityStateItemEnableNext = false;
            viewModelDayStateItemMessageIsNotEmpty = false;
        }
        // One-time setup on a full rebind: the click listeners and the insets on the scroll view.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.nextButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback2);
            this.agreeButton.setOnClickListener(mCallback3);
            ViewInsetter.applyInsets(this.mboundView0, false, true, false);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Each button is selected when the gender it dispatches on click is current:
            // nextButton for FEMALE, backButton for MALE and agreeButton for NOT_SELECTED.
            this.nextButton.setSelected(viewModelGenderStateItemTypeEqualsGenderFEMALE);
            this.backButton.setSelected(viewModelGenderStateItemTypeEqualsGenderMALE);
            this.agreeButton.setSelected(viewModelGenderStateItemTypeEqualsGenderNOTSELECTED);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // titleText's enabled state follows getEnableNext from the validity state.
            this.titleText.setEnabled(viewModelValidityStateItemEnableNext);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Passes the toolbar item, possibly null, to the include whenever the toolbar state or
            // view model changes.
            this.agreementBinding.setHandler(viewModelToolbarStateItem);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingAdapters.setVisible(this.descriptionText, viewModelDayStateItemMessageIsNotEmpty);
            // Visibility and text change together under the same mask, so descriptionText is never
            // shown with an empty message.
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDayStateItemMessage);
        }
        // The include binds after this pass has given it its handler.
        executeBindingsOn(agreementBinding);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so its LiveData follows the same lifecycle.
        agreementBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case does nothing while no view model is bound; otherwise it dispatches
        // GenderClicked to the data source with that button's fixed Gender.
        switch(sourceId) {
        case 1: {
            SignUpPrivacyViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Gender type = Gender.FEMALE;
                viewModel.getDataSource().dispatch(new SignUpPrivacyAction.GenderClicked(type));
            }
            break;
        }
        case 2: {
            SignUpPrivacyViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Gender type = Gender.MALE;
                viewModel.getDataSource().dispatch(new SignUpPrivacyAction.GenderClicked(type));
            }
            break;
        }
        case 3: {
            SignUpPrivacyViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Gender type = Gender.NOT_SELECTED;
                viewModel.getDataSource().dispatch(new SignUpPrivacyAction.GenderClicked(type));
            }
            break;
        }
        }
    }
}
