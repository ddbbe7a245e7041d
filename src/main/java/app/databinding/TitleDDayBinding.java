/*
 * Binds a D-day title layout that has no binding expressions. It hands the root layout and the
 * tv_d_day text view to the superclass and accepts the item and view-model ids without storing
 * them. Each rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

public final class TitleDDayBinding extends ConstraintTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views carry no binding tags, so they are found by id and stored in slots 1 and 2
        // of the three-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_d_day, 1);
        sViewsWithIds.put(R.id.tv_d_day, 2);
    }

    public long dirtyFlags = -1L;

    public TitleDDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleDDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // The item and the view model are accepted but not bound in this layout.
        return 25 == variableId || 56 == variableId;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is applied here; clearing the flags makes hasPendingBindings report false
            // after the first pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
