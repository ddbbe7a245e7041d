/*
 * Binds the email sign-in screen: email and password fields, a submit text, a forgot text, an
 * error label and an included toolbar. The view model's error-message and UI-state LiveData are
 * observed in local slots 0 and 2. Their changes reach onFieldChange, which sets dirty bits, and
 * executeBindings then rereads them to refresh the error text and the toolbar handler. One-time
 * setup such as input types, hints, insets and click listeners runs only on full invalidation. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.signinemail.SignInEmailViewModel;
import com.vellenor.widget.VellenorEditText;
import signin.SignInEvent;
import signin.SignInState;
import ui.binding.ViewBindingAdapters;

public final class SignInEmailBinding2 extends SignInEmailBinding implements ClickListener.ClickHandler {

    /**
     * Ten binding slots: the toolbar layout is included by the root (index 0) and lands in slot 6,
     * while the views in slots 7 to 9 are found by id only and get no bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_toolbar"};
        int[] indexes = {6};
        int[] layoutIds = {R.layout.layout_toolbar};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_input, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.container_bottom, 9);
    }
    public final CoordinatorLayout rootView;
    public final AppCompatTextView submitText2;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;

    public SignInEmailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SignInEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[4]
            , (VellenorEditText) bindings[2]
            , (VellenorEditText) bindings[3]
            , (ToolbarBinding) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        // Slot 1 is the error label, filled from the error-message LiveData.
        this.submitText2 = (AppCompatTextView) bindings[1];
        this.submitText2.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.submitText.setTag(null);
        this.emailEdit.setTag(null);
        this.passwordEdit.setTag(null);
        // Making the toolbar a contained binding routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.forgotText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 belongs to the submit text and id 2 to the forgot text.
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a toolbar-only change still reports
        // true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 error LiveData, 0x2 toolbar binding, 0x4 UI-state LiveData, 0x8 view
            // model, 0x10 full invalidation.
            mDirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a field id of 0 means every property of the observed object changed
        switch (localFieldId) {
            case 0 :
                // error message live data
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // included toolbar binding
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // toolbar handler live data
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        // Any other slot, or a non-zero field id above, returns false, so no rebind is requested.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            this.viewModel = (SignInEmailViewModel) variable;
            synchronized(this) {
                // Bit 0x8 falls in both the error mask (0x19) and the toolbar mask (0x1c), so a
                // new view model makes both LiveData be fetched again and re-registered.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInEmailViewModel viewModel = this.viewModel;
        ToolbarItem viewModelToolbarHandlerLiveDataGetValue = null;
        String viewModelErrorMessageLiveDataMessage = null;

        // 0x1d is the union of the two sub-masks below. 0x2 belongs to neither, so a
        // toolbar-binding change alone skips this block and is handled by executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {
                // Error path, mask 0x19: error LiveData, view model and full invalidation. A new
                // error emission sets 0x1, so 0x1 & 0x19 = 0x1 reruns this branch, while 0x1 &
                // 0x1c = 0 leaves the toolbar alone.
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<SignInState.ErrorMessage> viewModelErrorMessageLiveData = null;
                        SignInState.ErrorMessage viewModelErrorMessageLiveDataGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.errorMessageLiveData
                            viewModelErrorMessageLiveData = viewModel.getErrorMessageLiveData();
                        }
                        // Slot 0 must match onFieldChange case 0. Registering the current LiveData
                        // replaces any observer left on a previous view model's LiveData.
                        updateLiveDataRegistration(0, viewModelErrorMessageLiveData);

                        if (viewModelErrorMessageLiveData != null) {
                            // read viewModel.errorMessageLiveData.getValue()
                            viewModelErrorMessageLiveDataGetValue = viewModelErrorMessageLiveData.getValue();
                        }

                        // A missing view model, LiveData or value leaves the message null, which
                        // clears the label's text.
                        if (viewModelErrorMessageLiveDataGetValue != null) {
                            // read viewModel.errorMessageLiveData.getValue().message
                            viewModelErrorMessageLiveDataMessage = viewModelErrorMessageLiveDataGetValue.getMessage();
                        }
                }
                // Toolbar path, mask 0x1c: UI-state LiveData, view model and full invalidation.
                // The value comes from getUiState and is watched in slot 2.
                if ((dirtyFlags & 0x1cL) != 0) {
                        LiveData<ToolbarItem> viewModelToolbarHandlerLiveData = null;

                        if (viewModel != null) {
                            // read viewModel.toolbarHandlerLiveData
                            viewModelToolbarHandlerLiveData = viewModel.getUiState();
                        }
                        updateLiveDataRegistration(2, viewModelToolbarHandlerLiveData);

                        if (viewModelToolbarHandlerLiveData != null) {
                            // read viewModel.toolbarHandlerLiveData.getValue()
                            viewModelToolbarHandlerLiveDataGetValue = viewModelToolbarHandlerLiveData.getValue();
                        }
                }
        }
        // Click listeners, input types, resource hint strings, root insets and the forgot-text
        // underline need applying only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitText.setOnClickListener(mCallback4);
            ViewBindingAdapters.setEditTextType(this.emailEdit, VellenorEditText.Type.Email);
            ViewBindingAdapters.setHint2(this.emailEdit, ((this.emailEdit.getResources().getString(R.string.sign_up_email_hint))));
            ViewBindingAdapters.setEditTextType(this.passwordEdit, VellenorEditText.Type.Password);
            ViewBindingAdapters.setHint2(this.passwordEdit, ((this.passwordEdit.getResources().getString(R.string.sign_in_password_hint))));

            ViewInsetter.applyInsets(this.rootView, false, true, false);
            this.forgotText.setOnClickListener(mCallback5);
            ViewBindingAdapters.setUnderline(this.forgotText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null handler is passed on when there is no view model or no UI state.
            this.toolbar.setHandler(viewModelToolbarHandlerLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.submitText2, viewModelErrorMessageLiveDataMessage);
        }
        // Runs the included toolbar's own pending bindings after its handler has been set above.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner so its LiveData bindings follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

        switch(sourceId) {
            case 2: {
                SignInEmailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The forgot-text click (id 2) dispatches a cancel event and the submit click
                    // (id 1) a submit event; both are dropped when there is no view model.
                    viewModel.component.dispatch(new SignInEvent.CancelEvent());
                }
                break;
            }
            case 1: {
                SignInEmailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.component.dispatch(new SignInEvent.SubmitEvent());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
