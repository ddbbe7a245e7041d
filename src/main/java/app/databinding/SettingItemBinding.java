/*
 * Binds a logout row of the settings list. setVariable stores the LogoutItem (id 25) and the
 * SettingViewModel (id 56), and a tap on the root layout hands the item to the view model. Only
 * the click listener is bound; no text or image is set from the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;

import com.vellenor.R;
import com.vellenor.ui.setting.SettingViewModel;

public final class SettingItemBinding extends SettingBinding implements ClickHandler {
    public final ClickListener mCallback15;
    public long mDirtyFlags;
    public final ConstraintLayout layoutRoot;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title has no binding expression and fills slot 1; only the root in slot 0 is kept.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public SettingItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.layoutRoot = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The single callback uses id 1, but onClick ignores the id because the row has one
        // action.
        this.mCallback15 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepted ids OR in bit 1 or bit 2 and request a rebind; other ids return false.
        if (25 == i) {
            this.item = (SettingItem.LogoutItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.viewModel = (SettingViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int i) {
        SettingItem.LogoutItem logoutItem = this.item;
        SettingViewModel settingViewModel = this.viewModel;
        // Without a view model the tap is ignored; the item is passed even when it is still null.
        if (settingViewModel != null) {
            settingViewModel.onItemSelected(logoutItem);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full invalidation (bit 4) attaches the listener. Setting the item or view model
        // changes no view, because the handler reads both fields at click time.
        if ((j & 4) != 0) {
            this.layoutRoot.setOnClickListener(this.mCallback15);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to bit 4 alone, the only bit executeBindings acts on.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields, so field changes never trigger a rebind.
        return false;
    }
}
