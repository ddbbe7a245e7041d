/*
 * Binds a static empty-state layout with an image and a text view. No variables are bound, so
 * setVariable accepts any id and executeBindings only clears the flags. The component argument is
 * passed on to mapBindings and the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.c_2;

import app.taglist.ZenreRexTagBindingBase;
import com.vellenor.R;

public final class EmptyStateBinding extends ZenreRexTagBindingBase {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // iv_empty takes slot 1 and tv_empty slot 2. They are passed to the base class as the
        // image and the text.
        sparseIntArray.put(R.id.iv_empty, 1);
        VIEW_ID_MAP.put(R.id.tv_empty, 2);
    }

    public long dirtyFlags;

    public EmptyStateBinding(c_2 component, View root) {
        this(component, root, mapBindings(component, root, 3, null, VIEW_ID_MAP));
    }

    private EmptyStateBinding(c_2 component, View root, Object[] objs) {
        super(component, root, (AppCompatImageView) objs[1], (AppCompatTextView) objs[2]);
        // invalidateAll at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, so no variable is ever reported as
        // unknown.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written. Clearing the flags is what makes hasPendingBindings report false
            // afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings report true until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
