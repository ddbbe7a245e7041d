/*
 * Binds a filter row to a FeedItem.SimpleFilter and a ZenreRexListRecentViewModel: the item's
 * popular flag picks the row's label text, and a tap on the Flow helper dispatches
 * ZenreRexIntent.OnRetry. The dirty bits are 0x1 for the item, 0x2 for the view model and 0x4 for
 * the initial bind. executeBindings takes and clears them under the lock, sets the label when the
 * item bit or the initial bit is set, and attaches the listener only on the initial bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.feed.model.FeedItem;
import app.feed.model.ZenreRexIntent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class ZenreRexFilterBinding2 extends ZenreRexFilterBindingBase implements ClickListener.ClickHandler {
    public final ClickListener filterClickHandler;
    /**
     * Four divider and icon views are found by id at slots 3 to 6; slot 1 is the Flow and slot 2
     * the label.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.vellenor.R.id.line, 3);
        VIEW_IDS.put(com.vellenor.R.id.line_thick, 4);
        VIEW_IDS.put(com.vellenor.R.id.iv_filter, 5);
        VIEW_IDS.put(com.vellenor.R.id.line_bottom, 6);
    }
    public long dirtyFlags;

    public ZenreRexFilterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ZenreRexFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Flow) bindings[1], (View) bindings[3], (View) bindings[6],
              (View) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = 0xffffffffffffffffL;
        mFlow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvFilter.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        filterClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A new item sets bit 0x1, which executeBindings uses to refresh the label.
        if (25 == variableId) {
            this.mItem = (FeedItem.SimpleFilter) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (56 == variableId) {
            // The view model bit changes no view; onClick reads this field when the tap happens.
            this.mViewModel = (ZenreRexListRecentViewModel) variable;
            synchronized (this) {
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
        ZenreRexListRecentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getDispatcher().dispatch(ZenreRexIntent.OnRetry.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.SimpleFilter item = mItem;
        String filterText = null;
        // Mask 0x5 is the item bit plus the initial bit, so the label is set on the first bind
        // even when no item was given.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean itemPopular = false;
            // A null item counts as not popular: popular true gives zenrerex_filter_popular, while
            // false or null gives zenrerex_filter_newest.
            if (item != null) {
                itemPopular = item.getPopular();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemPopular) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (itemPopular) {
                filterText = tvFilter.getResources().getString(com.vellenor.R.string.zenrerex_filter_popular);
            } else {
                filterText = tvFilter.getResources().getString(com.vellenor.R.string.zenrerex_filter_newest);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The Flow, not the label text view, carries the click listener.
            this.mFlow.setOnClickListener(this.filterClickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvFilter, filterText);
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
     * Returns false for every slot, since no LiveData or observable is registered.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
