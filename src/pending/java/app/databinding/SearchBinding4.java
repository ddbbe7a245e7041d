/*
 * Binds a keyword section made of a title text and a keyword RecyclerView, and passes only the
 * RecyclerView to the base class. It accepts the item and view model variables but keeps neither.
 * So executeBindings has nothing to write and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.ui.search.SearchViewModel;

import search.SearchListItem;

public final class SearchBinding4 extends RecyclerBinding3 {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.rv_keyword, 2);
    }

    public SearchBinding4(DataBindingComponent bindingComponent, View view) {
        // Three slots are used: the root comes from its binding tag, and tv_title and rv_keyword
        // come from VIEW_IDS at slots 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private SearchBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Both variables are accepted, but this layout does not bind them.
        if (25 == i) {
            SearchListItem.KeywordContainerItem keywordContainerItem = (SearchListItem.KeywordContainerItem) obj;
        } else if (56 != i) {
            return false;
        } else {
            SearchViewModel searchViewModel = (SearchViewModel) obj;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 and schedules a rebind, which executeBindings answers by clearing the
            // bit.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
