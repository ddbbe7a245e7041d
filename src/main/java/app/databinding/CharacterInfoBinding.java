/*
 * Binds a layout with a close button to a ZenreRexListRecentViewModel, so that tapping the button
 * dispatches PostTagEvent.ToggleFollowingOnly. setVariable stores the view model and requests a
 * rebind. executeBindings reads and clears the dirty bits under the object's lock, and attaches
 * the shared click listener only when the initial-bind bit is set. onClick reads the current view
 * model when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.feed.model.FeedItem;
import app.feed.model.PostTagEvent;
import app.feed.model.ZenreRexIntent;
import callback.ClickListener;

public final class CharacterInfoBinding extends CharacterInfoBindingBase implements ClickListener.ClickHandler {
    public final ClickListener clickHandler;
    /**
     * Maps view ids found in the inflated tree to slots 2 and 3 of the four-slot bindings array;
     * slot 0 holds the root layout and slot 1 the button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.vellenor.R.id.iv_character, 2);
        VIEW_IDS.put(com.vellenor.R.id.tv_info, 3);
    }
    public long dirtyFlags;

    public CharacterInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CharacterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1]);
        // Every bit starts set, but invalidateAll at the end of the constructor overwrites the
        // mask with only the initial-bind bit 0x4.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.btnClose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 25 is accepted and its value is cast, which throws ClassCastException on a
        // wrong type, but nothing is stored or marked dirty.
        if (25 == variableId) {
            FeedItem.FollowingPostEmpty item = (FeedItem.FollowingPostEmpty) variable;
        } else if (56 == variableId) {
            this.viewModel = (ZenreRexListRecentViewModel) variable;
            synchronized (this) {
                // Bit 0x2 marks a new view model, yet executeBindings reads no view model value;
                // only the click path uses it.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        ZenreRexListRecentViewModel viewModel = this.viewModel;
        // A tap before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.getDispatcher().dispatch(PostTagEvent.ToggleFollowingOnly.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached once per full invalidation rather than on each view model
        // change, because onClick looks the view model up itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Always returns false, so no observed field change marks this binding dirty.
     */
    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
