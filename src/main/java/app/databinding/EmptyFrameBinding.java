/*
 * Binding for a layout whose root is a FrameLayout, with no bound values. setVariable accepts the
 * item at index 25 but discards it, and executeBindings only clears the dirty flags, so no view
 * changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import com.vellenor.R;

public final class EmptyFrameBinding extends SimpleBinding {

    public final FrameLayout root;

    public long dirtyFlags;

    public EmptyFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Expects one view, the root FrameLayout at slot 0, with no include table or id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyFrameBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root, bindingComponent);

        // Overwritten by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;

        this.root = (FrameLayout) objects[0];
        this.root.setTag(null);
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
            // Only bit 2 is used. executeBindings() clears it without touching any view.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        boolean result;
        if (25 == index) {
            // The item is cast, which throws for a wrong type, but it is not stored; returning
            // true still reports index 25 as handled.
            SettingItem.EmptyItem item = (SettingItem.EmptyItem) value;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
