/*
 * Binds a search result section holding a tag list and a text view. executeBindings shows or hides
 * the text from the tag list of the tag container item, and nothing else is bound. setVariable
 * stores the item under bit 0x1 and requests a rebind, while the view model is only cast.
 * setVariable, invalidateAll, hasPendingBindings and executeBindings share the dirty bits under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.search.SearchViewModel;
import search.SearchListItem;
import search.SearchTagListItem;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class SearchResultBinding extends CommentListBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // rv_tag is found by id into slot 2 and becomes the base class's list. Slot 1, the text,
        // is found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.rv_tag, 2);
    }
    // dirty flags: 0x1L item, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root layout, 1 the text view and 2 the tag list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 takes the item. Id 56 is cast and dropped yet returns true, and other ids return
        // false.
        if (25 == variableId) {
            this.commentState = (SearchListItem.TagContainerItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            // the view model is accepted but not bound
            SearchViewModel viewModel = (SearchViewModel) variable;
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
        SearchListItem.TagContainerItem item = commentState;
        boolean androidDatabindingInverselibraryItemTagItemsIsEmpty = false;

        // Mask 0x5 is item or full rebind, and the flag is computed and applied under the same
        // test.
        if ((dirtyFlags & 0x5L) != 0) {
            List<SearchTagListItem> itemTagItems;
            if (item != null) {
                // read item.tagItems
                itemTagItems = item.tagItems;
            } else {
                itemTagItems = null;
            }

            // A null item or a null list leaves the isEmpty flag false before it is inverted.
            if (itemTagItems != null) {
                // read item.tagItems.isEmpty()
                androidDatabindingInverselibraryItemTagItemsIsEmpty = itemTagItems.isEmpty();
            }

            // read !item.tagItems.isEmpty()
            androidDatabindingInverselibraryItemTagItemsIsEmpty = !androidDatabindingInverselibraryItemTagItemsIsEmpty;
        }
        // The text is visible when the inverted flag is true. With a list of two tags, isEmpty is
        // false, inverted true, and the text is shown. With an empty list, isEmpty is true,
        // inverted false, and the text is hidden. With a null item or list, the flag stays false,
        // inverted true, and the text is shown.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.emptyText, androidDatabindingInverselibraryItemTagItemsIsEmpty);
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
                // Setting 0x4L alone makes the next pass redo the visibility, since 0x4 lies
                // inside mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
