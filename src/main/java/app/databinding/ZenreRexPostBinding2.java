/*
 * Binds a post screen to a ZenreRexPostViewModel. The view held as submitView shows the post's
 * comment count, the included toolbar receives the ToolbarItem from uiState, and a tap on
 * backButton dispatches a comment event for the current post. Value changes of postLiveData and
 * uiState arrive in onFieldChange as bits 2 and 4, a new model sets bit 8, and invalidateAll sets
 * bit 16. The full pass also attaches the tap callback and sets the bottom padding.
 * executeBindings takes and clears the bits, updates only the matching views, then runs the
 * toolbar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.data.remote.model.response.ZenreRexResponse;
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel;

import app.adapters.LayoutBindingAdapters;
import callback.ClickListener;
import app.resources.ScreenUtils;
import app.pelvozo.CommentEvent;
import app.pelvozo.ZenreRexState;
import app.toolbar.ToolbarItem;

public final class ZenreRexPostBinding2 extends ZenreRexPostBinding implements ClickListener.ClickHandler {

    /**
     * Six slots. The layout in slot 0 includes layout_toolbar into slot 3, which becomes the
     * toolbar binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout constraintLayout;
    public final ClickListener commentClickCallback;

    static {
        String[] layouts = {"layout_toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{3}, new int[]{com.vellenor.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.rv_zenrerex, 4);
        // rv_zenrerex and iv_like fill slots 4 and 5 of the six-slot array, and both go to the
        // superclass.
        sViewsWithIds.put(com.vellenor.R.id.iv_like, 5);
    }

    public ZenreRexPostBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ZenreRexPostBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 backButton, 2 submitView, 3 the toolbar, 4 the
        // RecyclerView and 5 the Lottie view.
        super(component, root, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[5],
                (ToolbarBinding) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[2]);
        backButton.setTag(null);
        // Makes the toolbar binding send its rebind requests through this binding.
        setContainedBinding(toolbarLayout);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        submitView.setTag(null);
        setRootTag(root);
        // This is the only callback, so onClick does not check the id it receives.
        commentClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (56 == variableId) {
            viewModel = (ZenreRexPostViewModel) variable;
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
        // Reads model.postLiveData when tapped, so the id belongs to the post held at that moment.
        // A null at any step drops the tap.
        ZenreRexPostViewModel model = viewModel;
        if (model != null) {
            LiveData postLiveData = model.postLiveData;
            if (postLiveData != null) {
                ZenreRexState.PostState postState = (ZenreRexState.PostState) postLiveData.getValue();
                if (postState != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = postState.post;
                    if (post != null) {
                        long id = post.getId();
                        // Builds a new event on each tap, carrying the current post's id.
                        CommentEvent.ItemEvent.Comment event = new CommentEvent.ItemEvent.Comment(id, false, true);
                        model.getDataSource().dispatch(event);
                    }
                }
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
        ZenreRexPostViewModel model = viewModel;
        long layoutDirty = 0x10L & dirtyFlags;
        // The height is read only on a full pass, since that is the only pass that uses it.
        float navigationBarHeight = layoutDirty != 0L ? ScreenUtils.INSTANCE.getNavigationBarHeight() : 0.0F;
        String commentCountText;
        ToolbarItem toolbarItem;
        // 0x1e joins the post mask 0x1a (post value, new model, full pass) and the toolbar mask
        // 0x1c (uiState value, new model, full pass).
        if ((0x1eL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<ZenreRexState.PostState> postLiveData;
                if (model != null) {
                    postLiveData = model.postLiveData;
                } else {
                    postLiveData = null;
                }
                // Moves slot 1 to the current model's postLiveData, or unregisters it. Value
                // changes return through onFieldChange as bit 2.
                updateLiveDataRegistration(1, postLiveData);
                ZenreRexState.PostState postState;
                if (postLiveData != null) {
                    postState = postLiveData.getValue();
                } else {
                    postState = null;
                }
                ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post;
                if (postState != null) {
                    post = postState.post;
                } else {
                    post = null;
                }
                int commentsCount;
                if (post != null) {
                    commentsCount = post.getCommentsCount();
                } else {
                    // A missing model, LiveData, state or post leaves the count at 0, so "0" is
                    // passed into the string.
                    commentsCount = 0;
                }
                // Counts above 99 are shown as "99+".
                String count = commentsCount > 99 ? "99+" : String.valueOf(commentsCount);
                // For example, 42 comments pass "42" and 150 comments pass "99+" into
                // zenrerex_post_show_comment_count.
                commentCountText = submitView.getResources().getString(com.vellenor.R.string.zenrerex_post_show_comment_count, count);
            } else {
                commentCountText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<ToolbarItem> uiState;
                if (model != null) {
                    uiState = model.getUiState();
                } else {
                    uiState = null;
                }
                // Slot 2 follows the current model's uiState and reports value changes as bit 4.
                updateLiveDataRegistration(2, uiState);
                if (uiState != null) {
                    toolbarItem = uiState.getValue();
                } else {
                    toolbarItem = null;
                }
            } else {
                toolbarItem = null;
            }
        } else {
            commentCountText = null;
            toolbarItem = null;
        }
        // The tap callback and bottom padding use no model data, so they run only on a full pass.
        if (layoutDirty != 0L) {
            backButton.setOnClickListener(commentClickCallback);
            LayoutBindingAdapters.setPaddingBottom(constraintLayout, navigationBarHeight);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            toolbarLayout.setHandler(toolbarItem);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            submitView.setText(commentCountText);
        }
        // Runs the toolbar's pending work after setHandler, so the new item shows in this same
        // pass.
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
        // Slot 0 maps to bit 1, slot 1 to bit 2 and slot 2 to bit 4, each only for field id 0.
        // Returning true tells the framework a rebind is needed, and any other slot returns false.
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
        // Hands the same owner to the included toolbar binding, which holds its own.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
