/*
 * Binds a search label item to a single text view, applying its top margin and text. setVariable
 * keeps the item (id 25) in the base data field with bit 1, and accepts id 56 returning true
 * without marking any bit. executeBindings applies the item when bit 1 or the full-rebind bit 4 is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.vellenor.R;
import com.vellenor.ui.search.SearchViewModel;
import search.SearchListItem;

public final class SearchItemBinding extends SimpleDataBinding {
    public final AppCompatTextView titleView;

    /**
     * Bits: 1 item, 4 full rebind; bit 2 is never set because the view model is not stored.
     */
    public long dirtyFlags;

    public SearchItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(view, dataBindingComponent);
        this.dirtyFlags = -1;
        // Two slots: 0 the root layout, 1 the title text.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[1];
        this.titleView = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (25 == i) {
            this.data = (SearchListItem.LabelItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            // The view model is not used by this layout; only its type is checked.
            SearchViewModel searchViewModel = (SearchViewModel) obj;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        float f;
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchListItem.LabelItem labelItem = this.data;
        // Mask 5 means item changed or full rebind.
        long j2 = j & 5;
        // With no item, a 0 margin and null text are still applied.
        if (j2 == 0 || labelItem == null) {
            f = 0.0f;
            str = null;
        } else {
            f = labelItem.marginPx;
            str = labelItem.text;
        }
        if (j2 != 0) {
            ViewBindingAdapters.setTopMargin(this.titleView, f);
            s3.c_2.a(this.titleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, discarding any other pending bit.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
