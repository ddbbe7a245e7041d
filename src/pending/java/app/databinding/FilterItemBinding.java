/*
 * Binds one filter tag chip: the SearchTagItem's tag text goes to the single text view, and a tap
 * on the root sends an ItemClicked action carrying that item to the FilterViewModel's repository.
 * The item and view model live in base-class fields and are cast each time they are used. Bit 1
 * marks the item, bit 2 the view model and bit 4 a full invalidation; the constructor's
 * invalidateAll makes the first pass set both the text and the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.search2.SearchAction;
import app.search2.SearchTagItem;
import com.vellenor.R;
import com.vellenor.ui.filter.FilterViewModel;
import tagbinding.TagTalkTagBindingBase;
import to.ClickListener;
import util.checks.NullChecks;

public final class FilterItemBinding extends TagTalkTagBindingBase implements ClickListener.ClickHandler {
    public final ClickListener mCallback433;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    
    public FilterItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are mapped: the root and the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // The layout's views are mapped once, before the base binding is built.
    private FilterItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives only the root view, so both mapped views are kept here.
        super(view, bindingComponent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback433 = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId) {
        SearchTagItem searchTagItem = (SearchTagItem) this.item;
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel;
        // Without a view model the tap is ignored.
        if (filterViewModel != null) {
            filterViewModel.getClass();
            NullChecks.checkParameterNotNull(searchTagItem, "item");
            SearchAction.ItemClicked itemClicked = new SearchAction.ItemClicked(searchTagItem);
            // The action wraps the bound item as it is at tap time.
            filterViewModel.filterRepository.accept(itemClicked);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String tag;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchTagItem searchTagItem = (SearchTagItem) this.item;
        long itemDirty = 5L & dirtyFlags;
        // tag stays null when the item did not change or is absent; with bit 1 set and no item,
        // null is passed to the text setter.
        if (itemDirty == 0L || searchTagItem == null) {
            tag = null;
        } else {
            tag = searchTagItem.getTag();
        }
        // The listener is attached only on full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback433);
        }
        if (itemDirty != 0L) {
            TextBindingAdapters.setText(this.mboundView1, tag);
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 25 stores the item and sets bit 1, and id 56 stores the view model and sets bit 2;
        // any other id returns false.
        if (25 == variableId) {
            item = (SearchTagItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != variableId) {
            return false;
        } else {
            viewModel = (FilterViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }
}
