/*
 * Concrete binding for a layout whose views have no expressions, so binding does no view work.
 * setVariable stores a FeedItem under id 25 and a view model under id 56 and does nothing else,
 * and executeBindings just clears the dirty flags. Only invalidateAll requests a rebind: it sets
 * bit 0x4, so hasPendingBindings reports true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.feed.model.FeedItem;

public final class ZenreRexListRecentBinding3 extends CommonBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.iv_empty, 2);
    sViewsWithIds.put(R.id.tv_empty, 3);
  }

  // variables

  public long mDirtyFlags = -1L;

  // constructor

  public ZenreRexListRecentBinding3(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root in slot 0 and the id-mapped views in slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // receives the views collected by mapBindings
  private ZenreRexListRecentBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageView) bindings[2], (View) bindings[1], (AppCompatTextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // methods

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Neither assignment sets a dirty bit or requests a rebind, and a later pass binds nothing
    // from these values anyway.
    if (25 == variableId) {
      mData = (FeedItem) variable;
    }
    else if (56 == variableId) {
      mViewModel = (ZenreRexListRecentViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    // No LiveData or observables are registered, so no field change ever marks this binding dirty.
    return false;
  }
}
