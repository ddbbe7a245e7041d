/*
 * Binds a list-header layout whose count text shows the name of a RecommendedTitleItems value.
 * setVariable stores the item and sets bit 1, invalidateAll sets bit 4, and executeBindings writes
 * the name into countText when either bit is set. No observed fields or child bindings are
 * tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import app.titlelist.flow.TitleListAction;

public final class TitleListTitleBinding3 extends ExpandableListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 2 and 3 come from view ids; slot 0 is the root and slot 1 is found by its binding
        // tag, with no included layouts.
        sViewsWithIds.put(R.id.rv_title, 2);
        sViewsWithIds.put(R.id.btn_more_refresh, 3);
    }

    public TitleListTitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TitleListTitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (RecyclerView) bindings[2], bindingComponent);
        // All bits start set until invalidateAll below replaces them with bit 4.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 25 stores the item and sets bit 1; id 56 is accepted and returns true, and ids other
        // than 25 and 56 return false.
        if (25 == variableId) {
            this.mItem = (TitleListAction.RecommendedTitleItems) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != variableId) {
            return false;
        } else {
            TitleListTitleViewModel viewModel = (TitleListTitleViewModel) value;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String name = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleListAction.RecommendedTitleItems item = this.mItem;
        // Mask 5 is bit 1 (item set) or bit 4 (full refresh); a null item leaves name null, so the
        // text is cleared.
        if ((dirtyFlags & 5) != 0 && item != null) {
            name = item.getName();
        }
        if ((dirtyFlags & 5) != 0) {
            this.countText.setText(name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flags matter because this layout has no child bindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit that mask 5 in executeBindings tests.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled here.
        return false;
    }
}
