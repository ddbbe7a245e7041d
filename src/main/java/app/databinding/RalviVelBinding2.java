/*
 * Binds the RalviVel view model to this screen's views. Six LiveData states feed the edit field's
 * hint, several text views, the header image and the included toolbar, and a click on titleText
 * sends a Submitted event back through the view model's actions. Changes are tracked as bits in
 * mDirtyFlags: setVariable, invalidateAll and the LiveData callbacks routed through onFieldChange
 * set bits under the object lock. executeBindings takes and clears those bits, re-reads only the
 * states whose bits are set and pushes the results into the views. The included toolbar binding is
 * invalidated, checked, lifecycle-bound and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.vellenor.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingAdapters;
import app.ralvivel.RalviVelEvent;
import com.vellenor.ui.ralvivel.RalviVelViewModel;
import app.ralvivel.RalviVelViewState;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorImageView.BorderType;
import callback.ClickListener;
import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;

public final class RalviVelBinding2 extends RalviVelBinding implements ClickListener.ClickHandler {

    /**
     * Twenty-one binding slots; the static block declares that the root layout includes
     * layout_toolbar, whose binding lands in slot 8.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    /**
     * Maps view ids that have no binding expressions to slots 9 to 20 so mapBindings still
     * collects those views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100.
     * Bits: 0x1 hint, 0x2 receiver, 0x4 send button, 0x10 footer, 0x20 header and 0x40 ui state
     * LiveData, 0x8 the included toolbar, 0x80 the view model, 0x100 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Single click callback, created with source id 1 and used as titleText's click listener; it
     * calls back into onClick.
     */
    public final ClickListener mCallback;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 9);
        sViewsWithIds.put(R.id.iv_receiver_post, 10);
        sViewsWithIds.put(R.id.iv_receiver_title, 11);
        sViewsWithIds.put(R.id.receiver_barrier, 12);
        sViewsWithIds.put(R.id.iv_receiver_cut_line, 13);
        sViewsWithIds.put(R.id.iv_content_title, 14);
        sViewsWithIds.put(R.id.container_content, 15);
        sViewsWithIds.put(R.id.iv_sender_cut_line, 16);
        sViewsWithIds.put(R.id.iv_shadow, 17);
        sViewsWithIds.put(R.id.iv_post, 18);
        sViewsWithIds.put(R.id.iv_sender_title, 19);
        sViewsWithIds.put(R.id.sender_barrier, 20);
    }

    public RalviVelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private RalviVelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes handed to the superclass must stay in step with its parameter order and
        // with the slots assigned in the static block.
        super(bindingComponent, root,
            (AppCompatTextView) bindings[7],
            (ConstraintLayout) bindings[9],
            (AppCompatEditText) bindings[3],
            (VellenorImageView) bindings[5],
            (ToolbarBinding) bindings[8],
            (ScrollView) bindings[1],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[6]);
        // Clears the tags mapBindings used to locate the bound views, so each of these views ends
        // with a null tag.
        this.titleText.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        ViewDataBinding containedBinding = this.includedToolbar;
        // Registers the toolbar binding as a child of this one; the null check covers an empty
        // slot 8.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.scrollView.setTag(null);
        this.counterText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        // Runs last, after the callback exists and the toolbar is attached, because it invalidates
        // the toolbar and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 56 is handled: it stores the view model and sets 0x80, which is part of
        // every view-model mask in executeBindings, so all six states are re-read on the next
        // pass; any other id returns false and changes nothing.
        if (56 == variableId) {
            this.viewModel = (RalviVelViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(56);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is ignored because there is only one callback; with no view model set the click
        // is dropped, otherwise each click dispatches a new Submitted event.
        RalviVelViewModel viewModel = this.viewModel;

        if ((viewModel != null)) {
            RalviVelEvent.Submitted action = new RalviVelEvent.Submitted();
            viewModel.actions.dispatch(action);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change reported while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String hintHint = null;
        String receiverName = null;
        boolean canEdit = false;
        String sendButtonTextValue = null;
        String textCountCount = null;
        String headerProfileImgUrl = null;
        String headerName = null;
        ToolbarItem toolbarValue = null;
        LiveData<RalviVelViewState.Hint> contentState = null;
        LiveData<RalviVelViewState.Receiver> pageState = null;
        LiveData<RalviVelViewState.SendButton> toolbarState = null;
        LiveData<RalviVelViewState.TextCount> footerState = null;
        LiveData<RalviVelViewState.Sender> headerState = null;
        LiveData<ToolbarItem> uiState = null;
        RalviVelViewState.Hint hintValue = null;
        RalviVelViewState.Receiver pageValue = null;
        RalviVelViewState.SendButton successButtonStateValue = null;
        RalviVelViewState.TextCount textCountCountValue = null;
        RalviVelViewState.Sender headerValue = null;
        RalviVelViewModel viewModel = this.viewModel;

        // bit 0x8 (the included toolbar) is handled by the toolbar binding itself
        if ((dirtyFlags & 0x1f7L) != 0) {


            // Each block's mask is its own LiveData bit plus 0x80 and 0x100; for example 0x181 =
            // 0x100 | 0x80 | 0x1, so the hint is re-read when the hint LiveData fires, when the
            // view model is replaced, or when everything is invalidated.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintState
                    contentState = viewModel.hintState;
                }
                // Registers the hint LiveData under slot 0, the slot onFieldChange maps back to
                // the hint handler; when the view model is null this passes null and drops any
                // earlier registration.
                updateLiveDataRegistration(0, contentState);


                if (contentState != null) {
                    // read viewModel.hintState.getValue()
                    hintValue = contentState.getValue();
                }


                // A missing view model, LiveData value or hint leaves hintHint null, which clears
                // the edit field's hint below.
                if (hintValue != null) {
                    // read viewModel.hintState.getValue().hint
                    hintHint = hintValue.hint;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.receiverState
                    pageState = viewModel.receiverState;
                }
                updateLiveDataRegistration(1, pageState);


                if (pageState != null) {
                    // read viewModel.receiverState.getValue()
                    pageValue = pageState.getValue();
                }


                if (pageValue != null) {
                    // read viewModel.receiverState.getValue().name
                    receiverName = pageValue.name;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendButtonState
                    toolbarState = viewModel.sendButtonState;
                }
                updateLiveDataRegistration(2, toolbarState);


                if (toolbarState != null) {
                    // read viewModel.sendButtonState.getValue()
                    successButtonStateValue = toolbarState.getValue();
                }


                // Without a send button state canEdit stays false, so titleText is disabled and
                // its text cleared.
                if (successButtonStateValue != null) {
                    // read viewModel.sendButtonState.getValue().canEdit
                    canEdit = successButtonStateValue.canEdit;
                    // read viewModel.sendButtonState.getValue().buttonText
                    sendButtonTextValue = successButtonStateValue.buttonText;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.footerState
                    footerState = viewModel.footerState;
                }
                updateLiveDataRegistration(4, footerState);


                if (footerState != null) {
                    // read viewModel.footerState.getValue()
                    textCountCountValue = footerState.getValue();
                }


                if (textCountCountValue != null) {
                    // read viewModel.footerState.getValue().count
                    textCountCount = textCountCountValue.count;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerState
                    headerState = viewModel.headerState;
                }
                updateLiveDataRegistration(5, headerState);


                if (headerState != null) {
                    // read viewModel.headerState.getValue()
                    headerValue = headerState.getValue();
                }


                if (headerValue != null) {
                    // read viewModel.headerState.getValue().profileImgUrl
                    headerProfileImgUrl = headerValue.profileImgUrl;
                    // read viewModel.headerState.getValue().name
                    headerName = headerValue.name;
                }
            }
            // The ui state is read through getUiState() rather than a field; slot 6 matches the
            // uiState case in onFieldChange.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    uiState = viewModel.getUiState();
                }
                updateLiveDataRegistration(6, uiState);


                if (uiState != null) {
                    // read viewModel.uiState.getValue()
                    toolbarValue = uiState.getValue();
                }
            }
        }
        // The view updates reuse the read-phase masks, so each view is touched only when its own
        // source, the view model or a full invalidation changed; 0x184 carries both canEdit and
        // buttonText to titleText.
        if ((dirtyFlags & 0x184L) != 0) {

            this.titleText.setEnabled(canEdit);
            TextViewBindingAdapter.setText(this.titleText, sendButtonTextValue);
        }
        // Bit 0x100 is set only by invalidateAll, so the click listener and the scroll view insets
        // are applied on full invalidations and not on ordinary state changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.titleText.setOnClickListener(mCallback);
            ViewInsetter.applyInsets(this.scrollView, false, true, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.editText.setHint(hintHint);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Loads the sender's profile image into imageView with a circular one-dp black border;
            // the other options are left null or zero.
            ViewBindingAdapters.loadImage(this.imageView, headerProfileImgUrl, null, BorderType.CIRCLE_BLACK_1DP, null, 0.0f);
            TextViewBindingAdapter.setText(this.errorText, headerName);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.includedToolbar.setHandler(toolbarValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.counterText, textCountCount);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, receiverName);
        }
        // Lets the included toolbar run its own pending bindings on every pass, after this
        // binding's views, whatever bits were set here.
        executeBindingsOn(this.includedToolbar);
    }




    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        // Replaces any pending bits with 0x100 alone; since every mask in executeBindings contains
        // 0x100, the next pass refreshes all views and reapplies the click listener and insets.
        synchronized(this) {
                this.mDirtyFlags = 256;
            }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns {@code true} if this binding or the included toolbar binding has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
            }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under with updateLiveDataRegistration; a
        // true result tells the base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintState((LiveData<RalviVelViewState.Hint>)object, fieldId);
            case 1 :
                return onChangeViewModelReceiverState((LiveData<RalviVelViewState.Receiver>)object, fieldId);
            case 2 :
                return onChangeViewModelSendButtonState((LiveData<RalviVelViewState.SendButton>)object, fieldId);
            case 3 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelFooterState((LiveData<RalviVelViewState.TextCount>)object, fieldId);
            case 5 :
                return onChangeViewModelHeaderState((LiveData<RalviVelViewState.Sender>)object, fieldId);
            case 6 :
                return onChangeViewModelUiState((LiveData<ToolbarItem>)object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0; any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewModelHintState(LiveData<RalviVelViewState.Hint> viewModelHintState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiverState(LiveData<RalviVelViewState.Receiver> viewModelReceiverState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonState(LiveData<RalviVelViewState.SendButton> viewModelSendButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which the read-phase mask 0x1f7 leaves out; it still makes hasPendingBindings
     * report true until the next executeBindings clears it.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterState(LiveData<RalviVelViewState.TextCount> viewModelFooterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderState(LiveData<RalviVelViewState.Sender> viewModelHeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, so the next pass re-reads the ToolbarItem and hands it to the toolbar.
     */
    private boolean onChangeViewModelUiState(LiveData<ToolbarItem> viewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same owner so its LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

}
