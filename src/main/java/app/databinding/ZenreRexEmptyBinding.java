/*
 * Binds the empty-state row of a comment list over a layout whose image and text have no binding
 * expressions. The item (id 25) and view model (id 56) are accepted but not kept. As a result
 * executeBindings has nothing to set and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.CommentItem;

import com.vellenor.R;
import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel;

public final class ZenreRexEmptyBinding extends BaseDataBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both empty-state views are located by id into slots 1 and 2 of the three-slot array.
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    public ZenreRexEmptyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ZenreRexEmptyBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        AppCompatImageView ivEmpty = (AppCompatImageView) objArr[1];
        AppCompatTextView tvEmpty = (AppCompatTextView) objArr[2];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // The casts still run, so an object of the wrong type throws ClassCastException; ids other
        // than 25 and 56 return false so the caller knows they do not exist here.
        if (25 == i) {
            CommentItem.EmptyItem emptyItem = (CommentItem.EmptyItem) obj;
        } else if (56 != i) {
            return false;
        } else {
            ZenreRexCommentListViewModel zenreRexCommentListViewModel = (ZenreRexCommentListViewModel) obj;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // No variable feeds any view, so binding only clears the flags that invalidateAll set.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 keeps hasPendingBindings true until the first pass runs.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields, so nothing here ever marks the binding dirty.
        return false;
    }
}
