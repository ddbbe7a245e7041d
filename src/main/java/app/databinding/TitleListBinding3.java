/*
 * Binds a layout made of a root constraint layout, a compose view and a title recycler view,
 * passing the compose view and recycler to ComposeRecyclerBinding. Its dirty flags are set to 2 by
 * invalidateAll and cleared by executeBindings, which writes nothing to the views. The binding
 * therefore only reports and clears pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;

public final class TitleListBinding3 extends ComposeRecyclerBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.compose_view, 1);
        viewIdMap.put(R.id.rv_title, 2);
    }

    public TitleListBinding3(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root, which is why 3 slots are requested for the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private TitleListBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ComposeView) objArr[1], (RecyclerView) objArr[2]);
        // -1 marks everything dirty until invalidateAll in this constructor replaces it with 2.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (56 != i) {
            return false;
        }
        TitleListTitleViewModel titleListTitleViewModel = (TitleListTitleViewModel) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
