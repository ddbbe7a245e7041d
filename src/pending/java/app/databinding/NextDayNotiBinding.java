/*
 * Binds a next-day notice layout whose views receive no data. setVariable accepts ids 25 and 56
 * and casts their values, and executeBindings only clears the dirty flags. The root layout is
 * mapped from slot 0, and the image and text views are found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.title.TitleViewModel;

import app.mapper.TitleListItem;

public final class NextDayNotiBinding extends NextDayNotiBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.vellenor.R.id.iv_next_day, 1);
        VIEW_IDS.put(com.vellenor.R.id.tv_noti, 2);
    }
    public long dirtyFlags;

    public NextDayNotiBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private NextDayNotiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            // The cast checks the type and throws ClassCastException on a mismatch, but the value
            // is neither stored nor marked dirty, so no rebind follows.
            TitleListItem.CoinAdGuideItem item = (TitleListItem.CoinAdGuideItem) variable;
        } else if (56 == variableId) {
            TitleViewModel viewModel = (TitleViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock is the only effect of the pass; afterwards
        // hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Sets bit 0x4 so hasPendingBindings reports true until the requested rebind clears
            // it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
