/*
 * Holds a row's image and text views for the row's view holder to fill. mapBindings returns three
 * slots: the root at 0, iv_empty at 1 and tv_empty at 2. The constructor copies these into fields,
 * and invalidateAll then schedules a pass that only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

/**
 * Binds item_zenrerex_integrated_search_empty: the root at slot 0 and the views below by id. The row's view holder sets their
 * content; nothing is bound from variables.
 */
public final class ItemTagtalkIntegratedSearchEmptyBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    /**
     * Starts at -1 so the binding reads as pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0, which is all that pass does.
     */
    public long dirtyFlags = -1L;

    public ItemTagtalkIntegratedSearchEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTagtalkIntegratedSearchEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.imageView = (AppCompatImageView) bindings[1];
        this.titleView = (AppCompatTextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the row's view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The item (25) and the view model (56) are accepted; the view holder binds the views.
        return 25 == variableId || 56 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
