/*
 * Binds a search-history row. The history keyword fills a title view, and the row has two tap
 * targets: the whole row and a search icon. Each target gets its own OnClickListener with a
 * distinct source id, 1 for the row and 2 for the icon. onClick switches on that id to send either
 * a Search.FromHistory or a DeleteHistory action to the view model's actions, each carrying the
 * item's SearchHistory. Variables arrive through setVariable, which sets dirty bits that
 * executeBindings reads and clears under the binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.SearchHistory;
import com.vellenor.ui.search.SearchViewModel;

import app.adapters.TextBindingAdapters;
import app.callback.OnClickListener;
import search.SearchAction;
import search.SearchListItem;

public final class SearchHistoryBinding extends SearchBarBinding implements OnClickListener.Listener {

    // dirty flags: 0x1L searchItem, 0x2L viewModel, 0x4L rebind everything
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView titleView;
    /**
     * Source id 1, attached to the root and routed in onClick to the Search.FromHistory branch.
     */
    public final OnClickListener rootClickCallback;
    /**
     * Source id 2, attached to the icon and routed in onClick to the DeleteHistory branch.
     */
    public final OnClickListener iconClickCallback;

    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, the title view at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageView) bindings[2]
            );
        this.mSearchIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.rootClickCallback = new OnClickListener(this, 1);
        this.iconClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 25 = searchItem, 56 = viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (25 == variableId) {
            this.mSearchItem = (SearchListItem.SearchHistoryListItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            // Ids other than 25 and 56 return false and leave the flags untouched.
            if (56 != variableId) {
                return false;
            }
            this.mViewModel = (SearchViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchItemSearchHistoryKeyword = null;
        SearchListItem.SearchHistoryListItem searchItem = mSearchItem;
        SearchHistory searchItemSearchHistory = null;

        // Item change or full rebind. A null item or null history leaves the keyword null, so the
        // title text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (searchItem != null) {
                    searchItemSearchHistory = searchItem.searchHistory;
                }


                if (searchItemSearchHistory != null) {
                    searchItemSearchHistoryKeyword = searchItemSearchHistory.getKeyword();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Neither listener depends on the variables, so both are attached only when the 0x4
            // bit is set, which invalidateAll does from the constructor.
            this.mSearchIcon.setOnClickListener(this.iconClickCallback);
            this.mboundView0.setOnClickListener(this.rootClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.titleView, searchItemSearchHistoryKeyword);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // A source id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                SearchListItem.SearchHistoryListItem searchItem = mSearchItem;
                SearchViewModel viewModel = mViewModel;
                // In both branches, a missing view model drops the tap.
                if (viewModel != null) {
                    // Row taps wrap the stored history entry in a Search.FromHistory action.
                    SearchAction.Search.FromHistory action = new SearchAction.Search.FromHistory(searchItem.searchHistory);
                    viewModel.actions.c(action);
                }
                break;
            }
            case 2: {
                SearchListItem.SearchHistoryListItem searchItem = mSearchItem;
                SearchViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Icon taps wrap the same entry in a DeleteHistory action instead.
                    SearchAction.DeleteHistory action = new SearchAction.DeleteHistory(searchItem.searchHistory);
                    viewModel.actions.c(action);
                }
                break;
            }
        }
    }
}
