/*
 * Binds a container screen whose root holds a FragmentContainerView, passed to the parent from
 * slot 1. No view reads the view model. setVariable for id 56 stores it without a dirty bit or a
 * rebind, and executeBindings only zeroes the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.vellenor.R;
import com.vellenor.ui.zenrerex.ZenreRexContainerViewModel;

import base.TagTalkTagBindingBase;

public final class ZenreRexContainerBinding extends TagTalkTagBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // navigation_zenrerex has no expression but needs a field, so it goes in slot 1.
        sViewsWithIds.put(R.id.navigation_zenrerex, 1);
    }

    // variables
    public long mDirtyFlags = -1L;

    public ZenreRexContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the constraint root at 0 and the container view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ZenreRexContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FragmentContainerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (56 == variableId) {
            // Stored only, because nothing in the layout reads it during binding.
            this.viewModel = (ZenreRexContainerViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag. hasPendingBindings is true from construction until the
                // first executeBindings.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
