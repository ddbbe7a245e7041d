/*
 * Binds one setting row from a LinkItem. executeBindings sets the title from the item's string
 * resource and shows the arrow only when the item is enabled. A tap on the whole row calls the
 * view model's onItemSelected with the current item. Dirty bit 1 marks the item, 2 the view model
 * and 4 a full rebind, and only a full rebind attaches the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import com.vellenor.R;
import com.vellenor.ui.setting.SettingViewModel;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class SettingItemBinding5 extends SettingItemBinding4 implements ClickListener.ClickHandler {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView arrowImage;

    public final ClickListener clickListener;

    public long dirtyFlags = -1L;

    public SettingItemBinding5(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title text passed to the superclass and 2 the
        // arrow image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SettingItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowImage = (AppCompatImageView) bindings[2];
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick ignores the source id, so every click takes the same path.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 25 is the LinkItem and 56 the view model; any other id returns false.
        if (25 == variableId) {
            this.handler = (SettingItem.LinkItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.viewModel = (SettingViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        SettingItem.LinkItem linkItem = this.handler;
        SettingViewModel viewModel = this.viewModel;
        // Only the view model is checked; the item is passed as it stands at click time.
        if (viewModel != null) {
            viewModel.onItemSelected(linkItem);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        SettingItem.LinkItem handler;
        int title = 0;
        boolean enabled = false;
        // Flags are swapped out in one locked step, so a change made during this pass waits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        handler = this.handler;
        // Mask 5 is bit 1 or bit 4. A null handler leaves title 0 and enabled false, so the arrow
        // is hidden and setTextRes gets 0. Bit 2 alone changes no views.
        if ((dirtyFlags & 5) != 0L
                && handler != null) {
            title = handler.getTitleResId();
            enabled = handler.isEnabled();
        }
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((5 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.arrowImage, enabled);
            ViewBindingAdapters.setTextRes(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 replaces any pending bits yet passes both masks, so the listener and the item
            // values are all rebound.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
