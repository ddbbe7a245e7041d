/*
 * Binds a tag search result page whose only bound behaviour is applying insets to its list on a
 * full rebind. setVariable accepts the tag item and the view model, but neither raises a dirty bit
 * or requests a rebind. As a result, only invalidateAll leads executeBindings to touch the view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.ViewInsetter;
import app.search.TagSearchResultTagItem;
import com.vellenor.ui.tag.TagSearchResultViewModel;

public final class TagSearchResultBinding extends GoodsListBinding {
    // dirty flags: 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TagSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root constraint layout, and slot 1 is the list that goes to the
        // base class as recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TagSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 25 and 56 both return true, even though the second value is only cast; a wrong type
        // still throws ClassCastException at that cast. Other ids return false.
        if (25 == variableId) {
            // Stored for the base class with no dirty bit and no rebind request, so the views do
            // not change.
            this.goodsState = (TagSearchResultTagItem) variable;
        }
        else if (56 == variableId) {
            // the view model is accepted but not bound
            TagSearchResultViewModel viewModel = (TagSearchResultViewModel) variable;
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
        // Bit 0x4 is set only by invalidateAll, so the insets are applied on the first pass and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewInsetter.applyInsets(this.recyclerView, false, true, false);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
