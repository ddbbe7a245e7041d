/*
 * Binds a frame item to a layout whose root is a single FrameLayout. setVariable stores the item,
 * but no view reads it, so executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.FrameItem;

import com.vellenor.R;

public final class FrameBinding extends ObjectBinding {
    public long mDirtyFlags;
    public final FrameLayout frameLayout;

    public FrameBinding(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        // One slot and no id map: slot 0 is the root FrameLayout.
        Object[] objArr = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Setting the item marks no dirty bit and requests no rebind; any id but 25 returns false.
        if (25 != i) {
            return false;
        }
        this.item = (FrameItem) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Bit 2 is the only bit used here; it keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observed fields, so a field change never marks the binding dirty.
        return false;
    }
}
