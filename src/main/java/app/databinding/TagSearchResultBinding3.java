/*
 * Binds a count item to a single text view. executeBindings formats the item's count with
 * TextFormatter.formatTitleCount and sets it on titleText when the item bit (1) or the full-rebind
 * bit (4) is pending. The view-model variable at index 56 is accepted but neither stored nor
 * marked dirty, so it never triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.extensions.TextFormatter;
import app.search.ListItem;
import com.vellenor.R;
import com.vellenor.ui.tag.TagSearchResultViewModel;

public final class TagSearchResultBinding3 extends ListenerBinding {

    public final AppCompatTextView titleText;

    public long dirtyFlags;

    public TagSearchResultBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ConstraintLayout at 0 and titleText at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TagSearchResultBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root, bindingComponent);

        dirtyFlags = -1L;

        ((ConstraintLayout) objects[0]).setTag(null);

        titleText = (AppCompatTextView) objects[1];
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        if (25 == index) {
            this.listener = (ListItem.CountItem) value;

            synchronized (this) {
                dirtyFlags |= 1L;
            }

            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != index) {
                return false;
            }
            // Returns true for index 56 after the cast, although the value is dropped.
            TagSearchResultViewModel viewModelVal = (TagSearchResultViewModel) value;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing the flags under one lock keeps any change made during binding
            // pending for the next pass.
            dirtyFlags = 0L;
        }

        ListItem.CountItem countItem = listener;
        long itemFlags = flags & 5L;

        String titleCount = null;
        if (itemFlags != 0L) {
            if (countItem != null) {
                // A null item leaves titleCount null, so the text view is cleared.
                titleCount = TextFormatter.INSTANCE.formatTitleCount(countItem.getCount());
            }
        }

        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleCount);
        }
    }
}
