/*
 * Binds the comment reply screen to a CommentReplyListViewModel. Five LiveData values from the
 * view model drive the root layout's bottom margin, the edit text's touch focus, the top bar
 * label, the submit button's state and colour, and the profile image. executeBindings registers
 * each LiveData in its own local field slot, so a value change reaches onFieldChange, sets that
 * slot's bit and triggers another pass that recomputes only the views whose masks include the bit.
 * Taps and text edits go back to the view model as UiEvent or CommentAction values. The included
 * top bar binding is invalidated, executed and given the lifecycle owner along with this one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.widget.VellenorImageView;

import ui.binding.ViewBindingAdapters;
import app.extensions.TextFormatter;
import app.livedata.AppMediatorLiveData;
import callback.ClickListener;
import callback.TextChangeListener;
import app.comment.viewmodel.CommentState;
import app.comment.viewmodel.UiEvent;
import app.comment3.CommentAction;
import app.comment3.CommentState.ParentCommentState;

/**
 * Serves as the click handler for three ClickListener ids and as the text-change listener for one,
 * routing each event by the id passed back.
 */
public final class CommentReplyListBinding extends CommentReplyListBindingBase implements ClickListener.ClickHandler, TextChangeListener.Listener {
    /**
     * Source ids are 4 for submit, 2 for the edit text, 3 for text changes and 1 for the top bar's
     * first button; onClick switches on these numbers.
     */
    public final ClickListener submitClickHandler;
    public final ClickListener editClickHandler;
    public final TextChangeListener commentTextWatcher;
    public final ClickListener topBarClickHandler;
    /**
     * Declares eight binding slots, with the included layout sitting under the root.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEW_IDS;
    static {
        String[] includeLayouts = {"layout_comment_top_bar"};
        // The top bar layout is included at slot 5 under the root at slot 0, and the constructor
        // casts that slot to ControlsBinding.
        INCLUDES.setIncludes(0, includeLayouts, new int[]{5}, new int[]{com.vellenor.R.layout.layout_comment_top_bar});
        // Slots 6 and 7 are found by view id; slots 1 to 4 are tagged views and slot 5 is the
        // include.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.vellenor.R.id.swipe_refresh_layout, 6);
        VIEW_IDS.put(com.vellenor.R.id.rv_comment, 7);
    }
    // bits 0-5: observed local fields, 0x40: viewModel, 0x80: initial bind
    public long dirtyFlags;

    public CommentReplyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private CommentReplyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
             , (AppCompatEditText) bindings[3]
             , (ConstraintLayout) bindings[1]
             , (VellenorImageView) bindings[2]
             , (ControlsBinding) bindings[5]
             , (RecyclerView) bindings[7]
             , (SwipeRefreshLayout) bindings[6]
             , (AppCompatTextView) bindings[4]
             );
        // All bits start set until invalidateAll replaces them with the initial-bind bit 0x80.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.commentEditText.setTag(null);
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        // The included top bar is made a child binding, so its rebinds are tied to this one.
        ViewDataBinding binding = this.topBar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        submitClickHandler = new ClickListener(this, 4);
        editClickHandler = new ClickListener(this, 2);
        commentTextWatcher = new TextChangeListener(this, 3);
        topBarClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            this.viewModel = (CommentReplyListViewModel) variable;
            synchronized (this) {
                // Bit 0x40 is part of every per-value mask, so a new view model re-reads and
                // re-registers all five LiveData values.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onTextChanged(CharSequence callbackArg_0) {
        CommentReplyListViewModel viewModel = this.viewModel;
        // Null text or a missing view model drops the change; otherwise the text is sent as a
        // String in UiEvent.TextChanged.
        if (viewModel != null && callbackArg_0 != null) {
            String callbackArg0ToString = callbackArg_0.toString();
            viewModel.getUiEvents().accept(new UiEvent.TextChanged(callbackArg0ToString));
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            // A submit button tap sends UiEvent.AdEvent.AdSkipped.
            case 4: {
                CommentReplyListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getUiEvents().accept(UiEvent.AdEvent.AdSkipped.INSTANCE);
                }
                break;
            }
            // A tap on the edit text sends UiEvent.Dismiss.
            case 2: {
                CommentReplyListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getUiEvents().accept(UiEvent.Dismiss.INSTANCE);
                }
                break;
            }
            // The top bar's first button sends CommentAction.Load to the view model's actions.
            case 1: {
                CommentReplyListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getActions().accept(CommentAction.Load.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentReplyListViewModel viewModel = this.viewModel;
        float keyboardHeight = 0.0F;
        boolean focusable;
        String replyCountText;
        boolean replyCountTextNull;
        boolean registerEnabled;
        String profileImageUrl;
        int submitTextColor;
        // 0xef joins the masks of all the per-value blocks below; when none of those bits is set,
        // every computed value falls back to its default in the else branch.
        if ((dirtyFlags & 0xefL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.lifecycle.MutableLiveData<CommentState.KeyboardState> registerKeyboard =
                        viewModel != null ? viewModel.getKeyboardState() : null;
                // Registering slot 0 subscribes this binding to the keyboard LiveData, or drops
                // the old subscription when the view model or LiveData is null, so later height
                // changes set bit 0x1.
                updateLiveDataRegistration(0, registerKeyboard);
                CommentState.KeyboardState keyboardState = registerKeyboard != null ? registerKeyboard.getValue() : null;
                if (keyboardState != null) {
                    // With no keyboard state the height stays 0.0, which gives a zero bottom
                    // margin.
                    keyboardHeight = keyboardState.getHeight();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.lifecycle.MutableLiveData<CommentState.UserState> registerUserState =
                        viewModel != null ? viewModel.getUserState() : null;
                updateLiveDataRegistration(1, registerUserState);
                CommentState.UserState userState = registerUserState != null ? registerUserState.getValue() : null;
                if (userState != null) {
                    // Only a signed-in user gets an edit text that is focusable in touch mode; a
                    // null user state counts as signed out.
                    focusable = userState.isSignedIn();
                } else {
                    focusable = false;
                }
            } else {
                focusable = false;
            }
            long parentStateDirty = dirtyFlags & 0xc4L;
            if (parentStateDirty != 0L) {
                AppMediatorLiveData<ParentCommentState> registerParentState =
                        viewModel != null ? viewModel.getParentCommentState() : null;
                updateLiveDataRegistration(2, registerParentState);
                ParentCommentState parentState =
                        registerParentState != null ? registerParentState.getValue() : null;
                if (parentState != null) {
                    // For example, 0 replies gives an empty label, and any positive count gives a
                    // space followed by the formatted count in parentheses.
                    int numberOfReplies = parentState.getItem().getContent().getNumberOfReplies();
                    if (numberOfReplies > 0) {
                        replyCountText = " (" + TextFormatter.INSTANCE.formatCount(numberOfReplies) + ")";
                    } else {
                        replyCountText = "";
                    }
                } else {
                    // A null parent state yields null here, which the step after this block turns
                    // into an empty string.
                    replyCountText = null;
                }
                replyCountTextNull = replyCountText == null;
                if (parentStateDirty != 0L) {
                    dirtyFlags |= replyCountTextNull ? 0x200L : 0x100L;
                }
            } else {
                replyCountText = null;
                replyCountTextNull = false;
            }
            long registerStateDirty = dirtyFlags & 0xc8L;
            if (registerStateDirty != 0L) {
                androidx.lifecycle.MutableLiveData<CommentState.CommentRegisterState> registerInfo =
                        viewModel != null ? viewModel.getRegisterState() : null;
                updateLiveDataRegistration(3, registerInfo);
                CommentState.CommentRegisterState registerState = registerInfo != null ? registerInfo.getValue() : null;
                if (registerState != null) {
                    // The enabled state also picks the colour: blue when enabled, and grey_300
                    // when disabled or when there is no register state.
                    registerEnabled = registerState.getEnable();
                } else {
                    registerEnabled = false;
                }
                if (registerStateDirty != 0L) {
                    dirtyFlags |= registerEnabled ? 0x800L : 0x400L;
                }
                submitTextColor = ViewDataBinding.getColorFromResource(submitButton,
                        registerEnabled ? com.vellenor.R.color.blue : com.vellenor.R.color.grey_300);
            } else {
                registerEnabled = false;
                submitTextColor = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                androidx.lifecycle.MutableLiveData<CommentState.ProfileImageUrlState> registerProfileImageUrlState =
                        viewModel != null ? viewModel.getProfileImageUrlState() : null;
                updateLiveDataRegistration(5, registerProfileImageUrlState);
                CommentState.ProfileImageUrlState profileState =
                        registerProfileImageUrlState != null ? registerProfileImageUrlState.getValue() : null;
                if (profileState != null) {
                    // A null profile state passes a null URL to loadImage.
                    profileImageUrl = profileState.getUrl();
                } else {
                    profileImageUrl = null;
                }
            } else {
                profileImageUrl = null;
            }
        } else {
            replyCountText = null;
            profileImageUrl = null;
            keyboardHeight = 0.0F;
            submitTextColor = 0;
            focusable = false;
            registerEnabled = false;
            replyCountTextNull = false;
        }
        // Recomputed outside the block so the label step below can test it even when the outer
        // mask check failed; when the parent bits are clear, the label is left untouched.
        long parentStateDirty = dirtyFlags & 0xc4L;
        if (parentStateDirty != 0L) {
            if (replyCountTextNull) {
                replyCountText = "";
            }
        } else {
            replyCountText = null;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.commentEditText.setFocusableInTouchMode(focusable);
        }
        // Listeners and the fixed top bar settings are applied only on the initial-bind bit, so
        // they are set once per invalidateAll rather than on each value change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.commentEditText.setOnClickListener(editClickHandler);
            this.commentEditText.addTextChangedListener(commentTextWatcher);
            this.topBar.setEnabled(Boolean.TRUE);
            this.topBar.setVisible(Boolean.FALSE);
            this.topBar.setFirstClickListener(topBarClickHandler);
            this.submitButton.setOnClickListener(submitClickHandler);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The keyboard height becomes the root layout's bottom margin through
            // ViewBindingAdapters.
            ViewBindingAdapters.setBottomMargin(this.rootLayout, keyboardHeight);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // The image is drawn with the circular comment-profile border; the remaining arguments
            // are null or zero.
            ViewBindingAdapters.loadImage(this.profileImage, profileImageUrl, null,
                    VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0F);
        }
        if (parentStateDirty != 0L) {
            this.topBar.setLabel(replyCountText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.submitButton.setEnabled(registerEnabled);
            this.submitButton.setTextColor(submitTextColor);
        }
        // Runs the top bar's own pending bindings, including the label set just above, within this
        // same pass.
        executeBindingsOn(this.topBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the top bar is asked outside it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // The top bar is invalidated as well, so the included layout rebinds fully along with this
        // one.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Each local field slot maps to its own bit, slot n to 1 << n; for example, slot 5, the
        // profile URL, gives 0x20.
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            default:
                return false;
        }
        // Only field id 0, which LiveData reports for a change of the whole value, marks the slot
        // dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the top bar's LiveData observations follow the same lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
