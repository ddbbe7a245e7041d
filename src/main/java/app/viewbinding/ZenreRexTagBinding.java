/*
 * Data binding for the tag talk container layout. mapBindings collects two views: the root in slot
 * 0 and the navigation host in slot 1, found through the id map. dirtyFlags tracks pending work;
 * executeBindings only clears it, since no view reads the view model.
 */
package app.viewbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.vellenor.R;
import com.vellenor.ui.zenrerex.ZenreRexContainerViewModel;

/**
 * Binds the tag talk container layout: the root at slot 0 and the host of the tag talk navigation
 * at slot 1 (by id). Nothing is bound from the view model.
 */
public final class ZenreRexTagBinding extends ViewDataBinding {
    public final FragmentContainerView navigationZenrerex;
    public ZenreRexContainerViewModel viewModel;
    /**
     * Starts nonzero so the binding counts as pending; invalidateAll in the constructor then sets
     * it to 2.
     */
    public long dirtyFlags = -1L;

    public ZenreRexTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds()));
    }

    /**
     * Only the navigation host needs an id entry; the root fills slot 0 without one.
     */
    private static android.util.SparseIntArray sViewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.navigation_zenrerex, 1);
        return ids;
    }

    private ZenreRexTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.navigationZenrerex = (FragmentContainerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable was not taken. Setting the
        // view model requests no rebind.
        if (56 == variableId) {
            viewModel = (ZenreRexContainerViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
