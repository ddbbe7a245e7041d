/*
 * Binds the comment sheet layout to a CommentListViewModel. executeBindings reads six LiveData
 * states (keyboard height, sign-in, register enablement, profile image URL, filter and total
 * count) and writes them into the input, the content margin, the profile image, the register text
 * and the included top bar. Each LiveData is registered under a local field number, so a change
 * comes back through onFieldChange, sets one dirty bit and requests a rebind. Clicks and text
 * edits flow the other way: the listener objects call _internalCallbackOnClick or onTextChanged
 * with their source id, and these send UiEvent values to the view model's getDeps().accept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellenor.R;
import com.vellenor.data.local.entity.CommentFilter;
import com.vellenor.ui.commentlist.CommentListViewModel;
import com.vellenor.widget.VellenorImageView;

import app.comment.viewmodel.CommentState;
import app.comment.viewmodel.UiEvent;
import callback.ClickListener;
import callback.TextChangeListener;
import ui.binding.ViewBindingAdapters;

public final class CommentListBinding4 extends CommentListBinding3 implements ClickListener.ClickHandler,
        TextChangeListener.Listener {

    /**
     * Sized to the eight binding slots, 0 to 7, that mapBindings fills. Only the root, slot 0,
     * carries an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Maps the ids of the swipe layout and the recycler view to slots 6 and 7. These views have no
     * binding expressions, so they are looked up by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits 0-6: observed fields (bit 3 is the included top bar), bit 7: view model, bit 8: full rebind
    public long dirtyFlags = -1;
    /**
     * Each listener carries a source id that comes back to _internalCallbackOnClick or
     * onTextChanged. In this class, ids 1 and 2 are reached only through onSortClicked and are not
     * attached to any view directly.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback5;
    public final ClickListener mCallback2;
    public final TextChangeListener mCallback4;
    public final ClickListener mCallback3;
    /**
     * The top bar's close icon: closes the comment sheet.
     */
    public final View.OnClickListener mCallbackClose = view -> {
        // The view model is read when the click happens, so one set after construction still
        // receives the event. With no view model set, the click is dropped.
        CommentListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getDeps().accept(UiEvent.Close.INSTANCE);
        }
    };
    /**
     * The top bar's sort label: Popular (best first) while Latest shows, Latest while Popular
     * shows (the bar's visible flag is the Popular filter).
     */
    public final View.OnClickListener mCallbackSort = this::onSortClicked;

    /**
     * Reads the top bar's flag at click time. Boolean.TRUE.equals keeps a null flag, as before the
     * first bind sets it, from failing on unboxing. Such a flag goes to mCallback1, so the tap
     * sends FilterPopular.
     */
    private void onSortClicked(View view) {
        (Boolean.TRUE.equals(commentTopBar.visible) ? mCallback2 : mCallback1).onClick(view);
    }

    static {
        String[] includedLayouts = {"layout_comment_top_bar"};
        // The top bar is included under the root (slot 0) and lands in slot 5, which is why
        // bindings[5] is cast to ControlsBinding.
        sIncludes.setIncludes(0, includedLayouts, new int[]{5}, new int[]{R.layout.layout_comment_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_comment, 7);
    }

    public CommentListBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills eight slots, using the binding tags, the
        // include table and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentListBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot layout: 1 is the content layout, 2 the profile image, 3 the comment input, 4 the
        // register text, 5 the top bar binding, 6 the swipe layout and 7 the recycler view.
        super(bindingComponent, root, (AppCompatEditText) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (VellenorImageView) bindings[2]
            , (ControlsBinding) bindings[5]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.commentInput.setTag(null);
        this.contentLayout.setTag(null);
        this.profileImage.setTag(null);
        // Links the top bar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.commentTopBar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.registerText.setTag(null);
        // Stores this binding on the root view's tag, so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new TextChangeListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        // Runs last, so the listeners exist when the first executeBindings attaches them. It also
        // replaces the field's initial -1 with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 instead of ORing it. That bit is in every block mask of
                // executeBindings, so the next pass recomputes all values and reattaches the
                // listeners whatever field bits were set. The top bar's bit 0x8 is not needed,
                // because the top bar gets its own invalidation.
                dirtyFlags = 0x100L;
        }
        commentTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There is pending work when any of this binding's own dirty bits is set or the included
        // top bar still has work. The flags are read under the same lock that every writer uses.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commentTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 56 is accepted, and it is stored as mViewModel. Bit 0x80 makes each
        // block re-read and re-register its LiveData from the new model on the next pass. Any
        // other id returns false and changes nothing.
        if (56 == variableId) {
            this.mViewModel = (CommentListViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x80L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner as this binding, so any LiveData it observes
        // follows the same lifecycle.
        commentTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number that each LiveData was registered under in executeBindings:
        // 0, 1, 2, 4, 5 or 6. Id 3 is the included top bar. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyboardState((LiveData<CommentState.KeyboardState>) object, fieldId);
            case 1 :
                return onChangeViewModelUserState((LiveData<CommentState.UserState>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentRegisterState((LiveData<CommentState.CommentRegisterState>) object, fieldId);
            case 3 :
                return onChangeCommentTopBar((ControlsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelProfileImageUrlState((LiveData<CommentState.ProfileImageUrlState>) object, fieldId);
            case 5 :
                return onChangeViewModelCommentFilterState((LiveData<CommentState.CommentFilterState>) object, fieldId);
            case 6 :
                return onChangeViewModelCommentTotalElementsState((LiveData<CommentState.CommentTotalElementsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyboardState(LiveData<CommentState.KeyboardState> viewModelKeyboardState, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. Only then is the bit set
        // and true returned, which makes the caller schedule a rebind. The handlers below follow
        // the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserState(LiveData<CommentState.UserState> viewModelUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentRegisterState(LiveData<CommentState.CommentRegisterState> viewModelCommentRegisterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in no block mask of executeBindings. A top bar change therefore runs no local
     * setter and only reaches executeBindingsOn at the end of the pass.
     */
    private boolean onChangeCommentTopBar(ControlsBinding commentTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrlState(LiveData<CommentState.ProfileImageUrlState> viewModelProfileImageUrlState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentFilterState(LiveData<CommentState.CommentFilterState> viewModelCommentFilterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentTotalElementsState(LiveData<CommentState.CommentTotalElementsState> viewModelCommentTotalElementsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentListViewModel viewModel = mViewModel;
        String emptyText = null;
        float keyboardHeight = 0f;
        boolean signedIn;
        boolean registerEnabled;
        int registerTextColor;
        boolean popularFilter;
        String totalElementsText;
        String profileImageUrl;
        boolean totalElementsTextNull;

        // 0x1f7 covers every bit except 0x8. When only the top bar changed, the else branch leaves
        // all values at their defaults and none of the guarded setters run.
        if ((dirtyFlags & 0x1f7L) != 0) {
            // Each block tests its own field bit together with 0x180, meaning view model or full
            // rebind. For example, a keyboard change sets 0x1, and 0x1 & 0x181 is nonzero, so only
            // this block and the bottom-margin setter run.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<CommentState.KeyboardState> viewModelKeyboardState = null;
                if (viewModel != null) {
                    viewModelKeyboardState = viewModel.getKeyboardState();
                }
                // Registers the LiveData as local field 0, so later changes arrive at case 0 of
                // onFieldChange. A null LiveData, as when no view model is set, clears that slot.
                updateLiveDataRegistration(0, viewModelKeyboardState);
                CommentState.KeyboardState viewModelKeyboardStateGetValue = null;
                if (viewModelKeyboardState != null) {
                    viewModelKeyboardStateGetValue = viewModelKeyboardState.getValue();
                }
                if (viewModelKeyboardStateGetValue != null) {
                    // keyboardHeight stays 0f when the view model, its LiveData or the current
                    // value is null, which gives a zero bottom margin.
                    keyboardHeight = viewModelKeyboardStateGetValue.getHeight();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<CommentState.UserState> viewModelUserState = null;
                if (viewModel != null) {
                    viewModelUserState = viewModel.getUserState();
                }
                updateLiveDataRegistration(1, viewModelUserState);
                CommentState.UserState viewModelUserStateGetValue = null;
                if (viewModelUserState != null) {
                    viewModelUserStateGetValue = viewModelUserState.getValue();
                }
                if (viewModelUserStateGetValue != null) {
                    // signedIn is false unless a UserState value exists. It decides below whether
                    // the input can take focus in touch mode.
                    signedIn = viewModelUserStateGetValue.isSignedIn();
                }
                else {
                    signedIn = false;
                }
            }
            else {
                signedIn = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<CommentState.CommentRegisterState> viewModelCommentRegisterState = null;
                if (viewModel != null) {
                    viewModelCommentRegisterState = viewModel.getCommentRegisterState();
                }
                updateLiveDataRegistration(2, viewModelCommentRegisterState);
                CommentState.CommentRegisterState viewModelCommentRegisterStateGetValue = null;
                if (viewModelCommentRegisterState != null) {
                    viewModelCommentRegisterStateGetValue = viewModelCommentRegisterState.getValue();
                }
                if (viewModelCommentRegisterStateGetValue != null) {
                    registerEnabled = viewModelCommentRegisterStateGetValue.getEnable();
                }
                else {
                    registerEnabled = false;
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(registerEnabled) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: an enabled register state gives R.color.blue, and a disabled or missing
                // one gives R.color.grey_300. The color is resolved through registerText.
                registerTextColor = getColorFromResource(registerText, registerEnabled ? R.color.blue : R.color.grey_300);
            }
            else {
                // These defaults never reach a view, because the setters that use them have the
                // same 0x184 guard as this block.
                registerEnabled = false;
                registerTextColor = 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<CommentState.ProfileImageUrlState> viewModelProfileImageUrlState = null;
                if (viewModel != null) {
                    viewModelProfileImageUrlState = viewModel.getProfileImageUrlState();
                }
                updateLiveDataRegistration(4, viewModelProfileImageUrlState);
                CommentState.ProfileImageUrlState viewModelProfileImageUrlStateGetValue = null;
                if (viewModelProfileImageUrlState != null) {
                    viewModelProfileImageUrlStateGetValue = viewModelProfileImageUrlState.getValue();
                }
                if (viewModelProfileImageUrlStateGetValue != null) {
                    profileImageUrl = viewModelProfileImageUrlStateGetValue.getUrl();
                }
                else {
                    profileImageUrl = null;
                }
            }
            else {
                profileImageUrl = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<CommentState.CommentFilterState> viewModelCommentFilterState = null;
                if (viewModel != null) {
                    viewModelCommentFilterState = viewModel.getCommentFilterState();
                }
                updateLiveDataRegistration(5, viewModelCommentFilterState);
                CommentState.CommentFilterState viewModelCommentFilterStateGetValue = null;
                if (viewModelCommentFilterState != null) {
                    viewModelCommentFilterStateGetValue = viewModelCommentFilterState.getValue();
                }
                // True only when a filter value exists and equals CommentFilter.POPULAR. A null
                // state or any other filter gives false. The result becomes the top bar's visible
                // flag, which onSortClicked reads.
                popularFilter = (viewModelCommentFilterStateGetValue != null
                        ? viewModelCommentFilterStateGetValue.getCommentFilter() : null) == CommentFilter.POPULAR;
            }
            else {
                popularFilter = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<CommentState.CommentTotalElementsState> viewModelCommentTotalElementsState = null;
                if (viewModel != null) {
                    viewModelCommentTotalElementsState = viewModel.getCommentTotalElementsState();
                }
                updateLiveDataRegistration(6, viewModelCommentTotalElementsState);
                CommentState.CommentTotalElementsState viewModelCommentTotalElementsStateGetValue = null;
                if (viewModelCommentTotalElementsState != null) {
                    viewModelCommentTotalElementsStateGetValue = viewModelCommentTotalElementsState.getValue();
                }
                if (viewModelCommentTotalElementsStateGetValue != null) {
                    // formatTotalElements supplies the label text. A null state leaves the text
                    // null, and the step below turns that into an empty string.
                    totalElementsText = viewModelCommentTotalElementsStateGetValue.formatTotalElements();
                }
                else {
                    totalElementsText = null;
                }
                totalElementsTextNull = totalElementsText == null;
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(totalElementsTextNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            else {
                totalElementsText = null;
                totalElementsTextNull = false;
            }
        }
        else {
            totalElementsText = null;
            profileImageUrl = null;
            keyboardHeight = 0f;
            signedIn = false;
            registerEnabled = false;
            registerTextColor = 0;
            popularFilter = false;
            totalElementsTextNull = false;
        }
        // Example: with no total state, totalElementsTextNull is true and the label is set to an
        // empty string instead of null. The else branch runs only when the label setter is skipped
        // anyway.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (totalElementsTextNull) {
                emptyText = "";
                totalElementsText = emptyText;
            }
        }
        else {
            totalElementsText = emptyText;
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // A signed-out user gets an input that cannot take focus from a touch. The tap still
            // reaches mCallback3 and is sent as InputClick.
            this.commentInput.setFocusableInTouchMode(signedIn);
        }
        // Only invalidateAll sets 0x100. The listeners and the top bar's disabled state are
        // therefore set on the first pass and after each full invalidation, not on ordinary field
        // changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.commentInput.setOnClickListener(mCallback3);
            this.commentInput.addTextChangedListener(mCallback4);
            this.commentTopBar.setEnabled(Boolean.FALSE);
            // The top bar's second listener is its close icon's and its third its sort label's
            // (CommentSortBinding): the icon closes the sheet, the label turns the order over.
            this.commentTopBar.setSecondClickListener(mCallbackClose);
            this.commentTopBar.setThirdClickListener(mCallbackSort);
            this.registerText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The content layout's bottom margin follows the keyboard height that the view model
            // reports.
            ViewBindingAdapters.setBottomMargin(this.contentLayout, keyboardHeight);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The image loads with the circular comment-profile border. The URL is null when no
            // profile state exists.
            ViewBindingAdapters.loadImage(this.profileImage, profileImageUrl, null,
                    VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0f);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Sets the flag that onSortClicked reads to choose which filter event a sort tap
            // sends.
            this.commentTopBar.setVisible(popularFilter);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The label shows the formatted total, or an empty string when there is none.
            this.commentTopBar.setLabel(totalElementsText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Enablement and color come from the same register state, so a disabled register text
            // is shown in grey_300.
            this.registerText.setEnabled(registerEnabled);
            this.registerText.setTextColor(registerTextColor);
        }
        // Runs the top bar's own pending bindings in this pass, after the flag, label and
        // listeners above were set on it.
        executeBindingsOn(commentTopBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        CommentListViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 5: {
                if (viewModel != null) {
                    viewModel.getDeps().accept(UiEvent.Register.Click.INSTANCE);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.getDeps().accept(UiEvent.InputClick.INSTANCE);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.getDeps().accept(UiEvent.FilterLatest.INSTANCE);
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.getDeps().accept(UiEvent.FilterPopular.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence callbackArg_0) {
        CommentListViewModel viewModel = mViewModel;
        if (viewModel != null && callbackArg_0 != null) {
            callbackArg_0.toString();
            String callbackArg_0ToString = callbackArg_0.toString();
            viewModel.getDeps().accept(new UiEvent.TextChanged(callbackArg_0ToString));
        }
    }
}
