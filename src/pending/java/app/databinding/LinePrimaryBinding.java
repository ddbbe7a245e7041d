/*
 * Binding for a static layout with no variables: a root and one line view found by id.
 * invalidateAll sets bit 1 and schedules a pass, and executeBindings only clears the bits because
 * nothing is bound, so hasPendingBindings is true only between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

public final class LinePrimaryBinding extends ObjectBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        // The line view is found by id and placed in slot 1.
        sViewsWithIds.put(R.id.line_primary, 1);
    }
    
    public LinePrimaryBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are mapped: the root by its binding tag and the line view by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on to the base binding.
    private LinePrimaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The line view goes to the base; the root only has its binding tag cleared.
        super(bindingComponent, view, (View) bindings[1]);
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
        // No view depends on data, so the pass only marks the bits clean.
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
