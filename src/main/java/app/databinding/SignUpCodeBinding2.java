/*
 * Binds the sign-up code screen to a SignUpCodeViewModel. The view held as titleView is enabled
 * from the email state LiveData and submits, resendView resends, and an included toolbar binding
 * receives the ToolbarItem from uiState. Taps go through two ClickListener callbacks into onClick,
 * which dispatches the matching CodeEvent to the model's data source. Bits 2 and 4 are value
 * changes of the two registered LiveData, bit 8 is a new model, and bit 16 is a full pass that
 * also does one-time view setup. The included toolbar is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this binding.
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

import com.vellenor.ui.signupcode.SignUpCodeViewModel;
import com.vellenor.widget.VellenorEditText;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.insets.ViewInsetter;
import app.signup.CodeEvent;
import app.signup.CodeState;
import app.toolbar.ToolbarItem;

public final class SignUpCodeBinding2 extends SignUpCodeBinding implements ClickListener.ClickHandler {

    /**
     * Eight binding slots. The layout in slot 0 includes layout_toolbar, whose binding lands in
     * slot 4 and is passed on as the toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final ClickListener submitClickCallback;
    public final ClickListener resendClickCallback;

    static {
        String[] layouts = {"layout_toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{4}, new int[]{com.vellenor.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.tv_title, 5);
        sViewsWithIds.put(com.vellenor.R.id.tv_subtitle, 6);
        sViewsWithIds.put(com.vellenor.R.id.tv_resend_text, 7);
    }

    public SignUpCodeBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private SignUpCodeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 is titleView, 1 the code input, 4 the toolbar binding and 3 resendView. Slot 0 is
        // the root CoordinatorLayout kept here.
        super(component, root, (AppCompatTextView) bindings[2], (VellenorEditText) bindings[1],
                (ToolbarBinding) bindings[4], (AppCompatTextView) bindings[3]);
        titleView.setTag(null);
        codeEditText.setTag(null);
        ViewDataBinding includedBinding = toolbarLayout;
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        resendView.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Ids 1 and 2 are how onClick tells a submit tap from a resend tap.
        submitClickCallback = new ClickListener(this, 1);
        resendClickCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (56 == variableId) {
            viewModel = (SignUpCodeViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(56);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 1 submits, id 2 resends, and any other id does nothing. With no model set, taps are
        // dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SignUpCodeViewModel model = viewModel;
                if (model != null) {
                    model.getDataSource().dispatch(CodeEvent.ResendClicked.INSTANCE);
                }
            }
        } else {
            SignUpCodeViewModel model = viewModel;
            if (model != null) {
                model.getDataSource().dispatch(CodeEvent.SubmitClicked.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignUpCodeViewModel model = viewModel;
        ToolbarItem toolbarItem = null;
        boolean nextEnabled;
        // 0x1e is the union of both masks below. 0x1a covers the email state value, a new model or
        // a full pass, and 0x1c covers the uiState value, a new model or a full pass.
        if ((0x1eL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<CodeState.NextButton> emailState;
                if (model != null) {
                    emailState = model.getEmailState();
                } else {
                    emailState = null;
                }
                // Moves slot 1 to the current model's email state, or drops it when there is no
                // model. Later value changes come back through onFieldChange as bit 2.
                updateLiveDataRegistration(1, emailState);
                CodeState.NextButton buttonState;
                if (emailState != null) {
                    buttonState = emailState.getValue();
                } else {
                    buttonState = null;
                }
                // A missing model, LiveData or value leaves titleView disabled.
                if (buttonState != null) {
                    nextEnabled = buttonState.getEnabled();
                } else {
                    nextEnabled = false;
                }
            } else {
                nextEnabled = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<ToolbarItem> uiState;
                if (model != null) {
                    uiState = model.getUiState();
                } else {
                    uiState = null;
                }
                // Slot 2 follows uiState the same way and reports value changes as bit 4.
                updateLiveDataRegistration(2, uiState);
                if (uiState != null) {
                    toolbarItem = uiState.getValue();
                }
            }
        } else {
            nextEnabled = false;
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            titleView.setEnabled(nextEnabled);
        }
        // Listeners, input type, hint, insets and underline do not depend on the model, so they
        // run only on a full pass.
        if ((0x10L & dirtyFlags) != 0L) {
            titleView.setOnClickListener(submitClickCallback);
            ViewBindingAdapters.setEditTextType(codeEditText, VellenorEditText.Type.Code);
            ViewBindingAdapters.setHint(codeEditText, codeEditText.getResources().getString(com.vellenor.R.string.sign_up_code_hint));
            ViewInsetter.applyInsets(coordinatorLayout, false, true, false);
            resendView.setOnClickListener(resendClickCallback);
            ViewBindingAdapters.setUnderline(resendView);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            toolbarLayout.setHandler(toolbarItem);
        }
        // Runs the toolbar's own pending bindings after setHandler, so the new item shows in this
        // same pass.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar alone also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // A full pass here also fully invalidates the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 maps to bit 1, slot 1 to bit 2 and slot 2 to bit 4, each only for field id 0. For
        // example, a new email state value arrives as slot 1 with field 0 and sets bit 2. The next
        // pass then updates only titleView's enabled state.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so it must be handed the same one as
        // this screen.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
