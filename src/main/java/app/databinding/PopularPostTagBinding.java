/*
 * Binds the popular-post tag section. It pulls the root constraint layout, a title and a flexbox
 * chip group from the inflated view, and passes the chip group and root to
 * FlexboxConstraintBinding. The dirty flags only record pending work, because executeBindings
 * clears them without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.vellenor.R;

public final class PopularPostTagBinding extends FlexboxConstraintBinding {
    public static final SparseIntArray includedIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        includedIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_popular_post_tag_title, 1);
        includedIds.put(R.id.chip_group, 2);
    }

    /**
     * Three slots are mapped: 0 is the root, 1 the title and 2 the chip group. Only slots 2 and 0
     * reach the superclass.
     */
    public PopularPostTagBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, includedIds));
    }

    private PopularPostTagBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (FlexboxLayout) objArr[2], (ConstraintLayout) objArr[0]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
