/*
 * Concrete binding for the sign-up terms screen, made of a coordinator root, an included toolbar
 * binding, a title text view and a terms recycler. It watches three sources by local field id: the
 * terms LiveData (0, dirty bit 1), the included toolbar (1, bit 2) and the toolbar-item LiveData
 * (2, bit 4). Setting the view model sets bit 8, and invalidateAll sets bit 16. executeBindings
 * snapshots and clears the flags, re-registers the LiveData it reads, enables the title from the
 * terms' enableNext flag, pushes the toolbar item into the included binding and then flushes that
 * binding. Tapping the title dispatches SignUpAction.Init to the model's event handler.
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
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.vellenor.ui.signupterm.SignUpTermViewModel;
import app.insets.ViewInsetter;
import signup.terms.SignUpAction;
import signup.terms.SignUpTermsBase;
import app.toolbar.ToolbarItem;

public final class SignUpTermBinding2 extends SignUpTermBinding implements ClickListener.ClickHandler {

    /**
     * Five binding slots; slot 2 holds the included layout_toolbar binding rather than a plain
     * view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;
    public final ClickListener mCallback1;

    static {
        String[] layouts = new String[]{"layout_toolbar"};
        // Registers the include under the root (index 0) so that mapBindings puts the
        // layout_toolbar binding into slot 2.
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{com.vellenor.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.tv_title, 3);
        // rv_term lands in slot 4, which the constructor passes on as the recycler.
        sViewsWithIds.put(com.vellenor.R.id.rv_term, 4);
    }

    public SignUpTermBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SignUpTermBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes titleText, slot 2 the included toolbar binding and slot 4 the recycler;
        // slot 3 is not passed on.
        super(bindingComponent, view, (AppCompatTextView) bindings[1], (ToolbarBinding) bindings[2],
                (RecyclerView) bindings[4]);
        titleText.setTag(null);
        // Makes the included toolbar binding a child of this one, so its rebinding is driven from
        // this binding's passes.
        setContainedBinding(includedToolbar);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the data-binding library return this instance for the root view later.
        view.setTag(com.vellenor.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets the initial bit 16 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding is pending if it has any dirty bit or if the included toolbar still has
        // work, because executeBindings flushes both in one pass.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags instead of ORing them, so any earlier bits are
            // dropped. That loses nothing: bit 16 is in every mask in executeBindings, so every
            // value is re-read.
            mDirtyFlags = 16L;
        }
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the ones passed to updateLiveDataRegistration in executeBindings; each
        // handler sets one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTermsData((LiveData) object, fieldId);
            case 1:
                return this.onChangeIncludedToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return this.onChangeViewModelToolbarItem((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTermsData(LiveData<SignUpTermsBase.Terms> termsData,
            int fieldId) {
        // Field id 0 means the whole value changed. Bit 1 makes the next pass re-read the terms
        // and re-apply the enabled state; returning true lets the library request that rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIncludedToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is in none of executeBindings' masks. Returning true still triggers a
                // rebind, and its executeBindingsOn call flushes the toolbar.
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelToolbarItem(LiveData<ToolbarItem> toolbarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is in the 0x1c mask only, so just the toolbar item is re-read and pushed.
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding needs the same owner so that its own LiveData observations follow
        // this screen's lifecycle.
        this.includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignUpTermViewModel model = viewModel;
        ToolbarItem toolbarItem = null;
        boolean enableNext;
        // 0x1d covers bits 1, 4, 8 and 16, which are all the bits that require re-reading a
        // LiveData.
        if ((dirtyFlags & 0x1dL) != 0L) {
            // 0x19 means the terms changed (1), the model was replaced (8) or this is the initial
            // bind (16). Example: after setVariable only bit 8 is set, 8 & 0x19 is non-zero, and
            // the terms are read from the new model.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<SignUpTermsBase.Terms> termsData;
                if (model != null) {
                    termsData = model.getTermsData();
                } else {
                    termsData = null;
                }
                // Moves the field-0 observer to the current LiveData, or drops it when that
                // LiveData is null, so a replaced model's terms no longer trigger rebinds.
                this.updateLiveDataRegistration(0, termsData);
                SignUpTermsBase.Terms termsState;
                if (termsData != null) {
                    termsState = termsData.getValue();
                } else {
                    termsState = null;
                }
                if (termsState != null) {
                    enableNext = termsState.getEnableNext();
                } else {
                    // A missing model, a missing LiveData or a value not yet set all leave the
                    // title disabled.
                    enableNext = false;
                }
            } else {
                enableNext = false;
            }

            // 0x1c means the toolbar item changed (4), the model was replaced (8) or this is the
            // initial bind (16). Bit 1 alone skips this block, and it also skips the matching push
            // at the end.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<ToolbarItem> toolbarData;
                if (model != null) {
                    toolbarData = model.getUiState();
                } else {
                    toolbarData = null;
                }
                this.updateLiveDataRegistration(2, toolbarData);
                if (toolbarData != null) {
                    toolbarItem = toolbarData.getValue();
                }
            }
        } else {
            enableNext = false;
        }

        // bit 0x10 is set only by invalidateAll(), so these run on the first binding
        if ((dirtyFlags & 0x10L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback1);
            ViewInsetter.applyInsets(this.mboundView0, false, true, false);
        }

        // This uses the same mask as the read above, so enableNext is applied only when it was
        // recomputed.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.titleText.setEnabled(enableNext);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // A null item is passed on when the model or its value is missing.
            this.includedToolbar.setHandler(toolbarItem);
        }

        // Flushes the included toolbar in the same pass, after the item above has been set on it.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final void onClick(int sourceId) {
        // The model is read at tap time; with no view model set, the tap does nothing.
        SignUpTermViewModel model = viewModel;
        if (model != null) {
            model.getEventHandler().dispatch(SignUpAction.Init.INSTANCE);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 56 is the only variable accepted here; any other id returns false and is not stored.
        if (56 == variableId) {
            viewModel = (SignUpTermViewModel) variable;
            synchronized (this) {
                // Bit 8 makes the next pass re-read both LiveData from the new model and move the
                // observers to them.
                mDirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(56);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
