/*
 * Binding for a my-page row that shows one counted item in a single text view. The item's label
 * becomes the text, a count above zero decides visibility, and the expanded state picks the bottom
 * margin. setVariable() stores the item with bit 1 and a rebind, or stores the view model with
 * neither. executeBindings() recomputes and applies all three view properties when bit 1 or the
 * full-invalidate bit 4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.mypage.MyPageViewModel;

import adapters.TextBindingAdapters;
import mypage.CountedItem;
import ui.binding.ViewBindingAdapters;

public final class MyPageBinding extends BaseBinding {
    public long dirtyFlags = -1L;

    public MyPageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root layout and slot 1 is the text view that is passed to
        // BaseBinding as contentView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MyPageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatTextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        ((AppCompatTextView) this.contentView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            this.dataHolder = (CountedItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != variableId) {
            return false;
        } else {
            // The view model is stored without a dirty bit or a rebind, because no view reads it
            // in executeBindings().
            this.extraView = (MyPageViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean dataHolderExpanded = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CountedItem dataHolder = (CountedItem) this.dataHolder;
        float marginBottom = 0.0f;
        String dataHolderLabel = null;
        int dataHolderCount = 0;
        // Mask 5 is bit 1 (item set) or bit 4 (full invalidate).
        if ((5 & dirtyFlags) != 0) {
            // A null item keeps the defaults: not expanded, count 0 and a null label.
            if (dataHolder != null) {
                dataHolderExpanded = dataHolder.isExpanded();
                dataHolderCount = dataHolder.getCount();
                dataHolderLabel = dataHolder.getLabel();
            }
            if ((5 & dirtyFlags) != 0) {
                if (dataHolderExpanded) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // An expanded item picks padding_6, and any other item picks no_dimension.
            // getDimension returns the value in pixels for the current density.
            marginBottom = ((AppCompatTextView) this.contentView).getResources()
                    .getDimension(dataHolderExpanded
                            ? R.dimen.padding_6
                            : R.dimen.no_dimension);
        }
        boolean constinueVisible;
        // Example: a count of 3 passes true to setVisible. A count of 0, or a null item, passes
        // false.
        if (dataHolderCount > 0) {
            constinueVisible = true;
        } else {
            constinueVisible = false;
        }
        // The text view is updated only when bit 1 or bit 4 was set; a view model change alone
        // leaves it as it is.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.setBottomMargin((AppCompatTextView) this.contentView, marginBottom);
            ViewBindingAdapters.setVisible((AppCompatTextView) this.contentView, constinueVisible);
            TextBindingAdapters.setText((AppCompatTextView) this.contentView, dataHolderLabel);
        }
    }
}
