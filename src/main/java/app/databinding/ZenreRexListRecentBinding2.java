/*
 * Binds a layout whose only bound behaviour is the button click. executeBindings attaches one
 * ClickListener on a full rebind, and onClick sets the view model's signal to Unit. The view model
 * arrives through setVariable, which raises bit 0x2 and requests a rebind, but the view itself
 * changes only under bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import app.feed.model.FeedItem;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

/**
 * Binds a single button. A tap sets the view model's signal.
 */
public final class ZenreRexListRecentBinding2 extends ZenreRexListBinding implements ClickListener.ClickHandler {
    /**
     * tv_message is found by id and placed in slot 2. Slot 0 is the root layout and slot 1 the
     * button handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.tv_message, 2);
    }
    // dirty flags: 0x2L viewModel, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ClickListener mCallback2;

    public ZenreRexListRecentBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots, one each for the root, the button and the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ZenreRexListRecentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Source id 1; onClick does not check it.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item is only cast and then dropped, yet the call still returns true. A non-null
        // value of the wrong type throws ClassCastException at the cast.
        if (25 == variableId) {
            // the item is accepted but not bound
            FeedItem item = (FeedItem) variable;
        }
        else if (56 == variableId) {
            // onClick reads this field at tap time, so a new view model takes effect on the next
            // tap without rebinding the button.
            this.viewModel = (ZenreRexListRecentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void onClick(int sourceId) {
        // viewModel
        ZenreRexListRecentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {
            // The view model's signal turns the talk tab to the recent posts.
            viewModel.getSignal().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 is tested, so the listener is set on the first pass and after each
        // invalidateAll. Setting the view model alone leaves the view as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x4L, the bit that the button binding waits on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
