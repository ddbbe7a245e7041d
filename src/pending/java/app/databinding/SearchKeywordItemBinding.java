/*
 * Binds one saved search keyword row: the item's SearchKeyword supplies the title text, and
 * tapping the title asks SearchViewModel to delete that keyword. A stores the item or the view
 * model and sets a dirty bit under the lock. n clears the bits and pushes the keyword text, and it
 * attaches the click listener only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import checks.NullChecks;
import com.vellenor.R;
import com.vellenor.data.local.entity.SearchKeyword;
import com.vellenor.ui.search.SearchViewModel;
import search.SearchAction;
import search.SearchKeywordListItem;

public final class SearchKeywordItemBinding extends SearchBinding3 implements ClickListener.ClickHandler {

    // bit 0: clickHandler, bit 1: viewModel, bit 2: full rebind
    public long dirtyFlags;
    public final ClickListener keywordClickListener;

    public SearchKeywordItemBinding(androidx.databinding.c_2 binding, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the title text.
        this(binding, root, ViewDataBinding.u(binding, root, 2, null, null));
    }

    private SearchKeywordItemBinding(androidx.databinding.c_2 binding, View root, Object[] bindings) {
        super(binding, root, (AppCompatTextView) bindings[1]);
        // Replaced by s() at the end of the constructor, which leaves only bit 2 set.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.keywordClickListener = new ClickListener(this, 1);
        s();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        if (25 == variableId) {
            this.clickHandler = (SearchKeywordListItem.KeywordItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            k(25);
            x();
        } else {
            if (56 != variableId) {
                return false;
            }
            this.viewModel = (SearchViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            k(56);
            x();
        }
        return true;
    }

    /**
     * Any set bit counts as pending, even bit 1 alone, which redraws nothing.
     */
    @Override
    public final boolean r() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        x();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        SearchKeywordListItem.KeywordItem keyword = this.clickHandler;
        SearchViewModel viewModel = this.viewModel;
        // With no view model the tap is dropped. Otherwise, the keyword of the item bound at tap
        // time is wrapped in a deletion action and sent.
        if (viewModel != null) {
            NullChecks.checkParameter(keyword, "item");
            viewModel.actions.onNext(new SearchAction.SearchDeletion.SearchKeywordDeletion(keyword.searchKeyword));
        }
    }

    @Override
    public final void n() {
        String keyword = null;
        long flags;
        SearchKeyword searchKeyword;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchKeywordListItem.KeywordItem item = this.clickHandler;
        // Mask 5 covers an item change or a full rebind. For example, flags 1 pushes the new
        // keyword, while flags 2 gives 0 and the title is left alone.
        long dirtyFlags = 5 & flags;
        if (dirtyFlags != 0) {
            // A null item or a null searchKeyword leaves keyword null, and null is then pushed to
            // the title.
            if (item != null) {
                searchKeyword = item.searchKeyword;
            } else {
                searchKeyword = null;
            }
            if (searchKeyword != null) {
                keyword = searchKeyword.getKeyword();
            }
        }
        if ((flags & 4) != 0) {
            // The listener never changes after construction, so it is set only on a full rebind.
            this.titleView.setOnClickListener(this.keywordClickListener);
        }
        if (dirtyFlags != 0) {
            TextBindingAdapters.setText(this.titleView, keyword);
        }
    }
}
