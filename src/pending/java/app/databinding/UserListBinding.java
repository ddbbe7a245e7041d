/*
 * Binds the user list screen: a constraint root in slot 0 and the user RecyclerView in slot 1,
 * which is found by id and given to the parent. No expression reads a value, so v always returns
 * false and executeBindings only clears the flag that invalidateAll set. setVariable returns true
 * for ids 25 and 56 and false for any other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.ui.followlist.FollowListViewModel;

import app.profile.BaseProfileViewModel;

public final class UserListBinding extends RecyclerBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list is found by id, as it carries no binding tag.
        sViewsWithIds.put(R.id.rv_user, 1);
    }

    // variables
    public long mDirtyFlags = -1L;

    public UserListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This first invalidation makes hasPendingBindings true until a pass runs.
        invalidateAll();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Starts true; only the final else branch clears it.
        boolean variableSet = true;
        if (25 == variableId) {
            BaseProfileViewModel.DefaultProfileViewModel item = (BaseProfileViewModel.DefaultProfileViewModel) variable;
        }
        else if (56 == variableId) {
            FollowListViewModel viewModel = (FollowListViewModel) variable;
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
                // 0x4 is the only bit used here. executeBindings sets it back to zero.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
