/*
 * Binds a version row in settings: the item's version text goes to the title, and its latest flag
 * shows either the on text or the off text. setVariable records the item or the view model with a
 * dirty bit, and executeBindings clears the bits and pushes the values. Tapping the off text hands
 * the current item to the view model's onItemSelected.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.setting.SettingViewModel;
import app.setting.SettingItem;
import ui.binding.ViewBindingAdapters;

public final class SettingItemBinding6 extends SettingTitleBinding implements ClickListener.ClickHandler {
    // bit 0: handler, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags;
    public final AppCompatTextView offText;
    public final AppCompatTextView onText;
    public final ClickListener toggleClickListener;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1 alone, even though such a pass
            // changes no view.
            return this.mDirtyFlags != 0;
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
        SettingItem.VersionItem handler = this.handler;
        SettingViewModel viewModel = this.viewModel;
        // Both fields are read at tap time. The item may be null and is passed on as it is, while
        // a missing view model drops the tap.
        if (viewModel != null) {
            viewModel.onItemSelected(handler);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            this.handler = (SettingItem.VersionItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != variableId) {
                return false;
            }
            this.viewModel = (SettingViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SettingItemBinding6(androidx.databinding.DataBindingComponent binding, View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the title, 2 the on text
        // and 3 the off text.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 4, null, null));
    }

    private SettingItemBinding6(androidx.databinding.DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (AppCompatTextView) bindings[1]);
        // Replaced at once by invalidateAll, which sets only bit 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.onText = (AppCompatTextView) bindings[2];
        this.onText.setTag(null);
        this.offText = (AppCompatTextView) bindings[3];
        this.offText.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.toggleClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean latest = false;
        String versionText = null;
        boolean isNotLatest;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingItem.VersionItem item = this.handler;
        // Mask 5 covers an item change or a full rebind. A view model change alone (flags 2) gives
        // 0 and leaves the views as they are.
        long dirtyFlags = 5 & flags;
        if (dirtyFlags != 0) {
            if (item != null) {
                latest = item.getLatest();
                versionText = item.getVersionText();
            }
            // With a null item, latest stays false, so the off text shows and the on text hides.
            // For example, latest true shows the on text and hides the off text.
            isNotLatest = !latest;
        } else {
            isNotLatest = false;
        }
        if (dirtyFlags != 0) {
            ViewBindingAdapters.setVisible(this.onText, latest);
            ViewBindingAdapters.setVisible(this.offText, isNotLatest);
            TextViewBindingAdapter.setText(this.titleView, versionText);
        }
        if ((flags & 4) != 0) {
            // Only the off text gets the listener, and only on a full rebind, since the listener
            // never changes after construction.
            this.offText.setOnClickListener(this.toggleClickListener);
        }
    }
}
