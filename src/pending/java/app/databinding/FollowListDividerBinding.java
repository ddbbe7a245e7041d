/*
 * Binds a divider row in the follow list: a linear root in slot 0 and a line view in slot 1, which
 * goes to the parent. No expression reads a value, so the view model stored for id 56 never sets a
 * dirty bit, and executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.followlist.FollowListViewModel;

import base.TagTalkTagBindingBase;

public final class FollowListDividerBinding extends TagTalkTagBindingBase {

    /**
     * The line view is found by id and placed in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 1);
    }

    // variables
    public long mDirtyFlags = -1L;

    public FollowListDividerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FollowListDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[1]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
        // The view model is stored without a dirty bit or a rebind request.
        if (56 == variableId) {
            this.viewModel = (FollowListViewModel) variable;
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
