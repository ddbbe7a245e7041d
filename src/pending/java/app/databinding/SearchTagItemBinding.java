/*
 * Binds a search-tag row. The tag of the entry's search tag is formatted through a prefix string
 * resource and shown on mboundView1, and a click on that view sends an action to the view model.
 * The action depends on the entry's subtype: a default entry sends a click action and an empty
 * entry sends a long-click action. A stores variables with dirty bits, n applies them, r reports
 * pending bits and s marks a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.SearchTag;
import com.vellenor.ui.search.SearchViewModel;
import mvi.IUseCase;
import search.SearchAction;
import search.SearchTagListItem;

public final class SearchTagItemBinding extends SearchBinding implements ClickListener.ClickHandler {

    /**
     * Dirty bits are 0x1 for the entry, 0x2 for the view model and 0x4 for a full rebind, all read
     * and cleared under the instance lock.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView1;
    public final ClickListener clickListener;

    public SearchTagItemBinding(androidx.databinding.c_2 bindingComponent, View root) {

        super(root, bindingComponent);
        // Here the base is built first and the slot array is obtained afterwards: slot 0 is the
        // root layout and slot 1 the text view.
        final Object[] bindings = u(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single listener with id 1 is used, and handleClick does not look at the id.
        this.clickListener = new ClickListener(this, 1);
        s();
    }
    @Override
    public final boolean A(int objectId, Object variable) {
        boolean returnVal = true;
        if (25 == objectId) {
            this.state = (SearchTagListItem.SearchTagEntry) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            k(25);
            x();
        }
        else if (56 == objectId) {
            this.viewModel = (SearchViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            k(56);
            x();
        }
        else {
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId) {
        // viewModel
        SearchViewModel viewModel = this.viewModel;
        // data
        SearchTagListItem.SearchTagEntry data = state;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            SearchTag searchTag = null;
            if (data instanceof SearchTagListItem.SearchTagEntry.DefaultSearchTagEntry) {

                // The search tag is read at click time and wrapped in the click action that is
                // sent through the view model's actions.
                searchTag = data.getSearchTag();
                IUseCase actions = viewModel.actions;
                SearchAction.SearchTagAction.SearchTagClick click = new SearchAction.SearchTagAction.SearchTagClick(searchTag);
                actions.send(click);
            }
            else if (data instanceof SearchTagListItem.SearchTagEntry.EmptySearchTagEntry) {
                // For an empty entry, the same click sends the long-click action instead.
                searchTag = data.getSearchTag();
                IUseCase actions = viewModel.actions;
                SearchAction.SearchTagAction.SearchTagLongClick click = new SearchAction.SearchTagAction.SearchTagLongClick(searchTag);
                actions.send(click);
            }
        }
    }

    @Override
    public final void n() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data.searchTag
        SearchTag dataSearchTag = null;
        // data
        SearchTagListItem.SearchTagEntry data = state;
        // data.searchTag.tag
        String dataSearchTagTag = null;
        // mboundView1.getResources().getString(R.string.format_prefix_sharp, data.searchTag.tag)
        String androidxDatabindingViewDataBingingGetRootMboundView1GetResourcesGetStringRStringFormatPrefixSharpDataSearchTagTag = null;

        // Both null checks guard the chain: a null entry or a null search tag leaves the tag null,
        // and getString is still called with that null argument.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    dataSearchTag = data.getSearchTag();
                }
                    if (dataSearchTag != null) {
                        dataSearchTagTag = dataSearchTag.getTag();
                    }

            // Formatting happens only under mask 0x5 (the entry changed, or a full rebind), so
            // resources are not read when only the view model changed.
            androidxDatabindingViewDataBingingGetRootMboundView1GetResourcesGetStringRStringFormatPrefixSharpDataSearchTagTag = mboundView1.getResources().getString(R.string.format_prefix_sharp, dataSearchTagTag);
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.mboundView1, androidxDatabindingViewDataBingingGetRootMboundView1GetResourcesGetStringRStringFormatPrefixSharpDataSearchTagTag);
        }
    }
    @Override
    public final boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        x();
    }
}
