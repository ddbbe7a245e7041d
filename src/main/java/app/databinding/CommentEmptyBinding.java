/*
 * Binding for an empty-comments layout made of a root, an image and a text view. It binds no data,
 * so its only state is a dirty-flag word that `invalidateAll()` sets and `executeBindings()`
 * clears. `setVariable` accepts the item (25) and view model (56) ids and reports any other id as
 * unknown.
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
import com.vellenor.ui.commentlist.CommentListViewModel;

public final class CommentEmptyBinding extends DataBindingBase {
  /**
   * Maps the image and text view ids to slots 1 and 2 of the 3-slot array filled by `mapBindings`.
   * Slot 0 holds the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_empty, 1);
    sViewsWithIds.put(R.id.tv_empty, 2);
  }

  public long dirtyFlags = -1L;

  public CommentEmptyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

  }

  private CommentEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
    );
    // These locals are never stored. The casts only check the view types in the inflated layout,
    // and a mismatch throws `ClassCastException`.
    final AppCompatImageView ivEmpty = (AppCompatImageView) bindings[1];
    final AppCompatTextView tvEmpty = (AppCompatTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-refresh bit, so `hasPendingBindings()` reports true until the next binding
      // pass runs.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the layout binds neither variable, so they are only type-checked
    switch(variableId) {
      case 25 :
        CommentItem.EmptyItem item = (CommentItem.EmptyItem) variable;
        return true;
      case 56 :
        CommentListViewModel viewModel = (CommentListViewModel) variable;
        return true;
    }
    // Any id other than 25 or 56 returns false and changes nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    // Nothing is bound here, so the pass only resets the flags, after which `hasPendingBindings()`
    // returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
