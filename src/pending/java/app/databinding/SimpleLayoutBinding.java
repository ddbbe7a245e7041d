/*
 * Binding for a layout with only a root view and no variables; its dirty flag just records that a
 * pass is pending. invalidateAll sets bit 1 and schedules executeBindings, which clears the flag
 * without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

public final class SimpleLayoutBinding extends BaseViewBinding {
    public long mDirtyFlags = -1L;
    
    public SimpleLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // One slot is mapped: the root, found by its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The layout's views are mapped once, before the base binding is built.
    private SimpleLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base gets only the root view; the mapped root just has its binding tag cleared.
        super(view, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Nothing is bound here, so the pass only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object view) {
        return true;
    }
}
