/*
 * Concrete binding for a layout made of a root constraint layout and one text view found by id. It
 * binds no variables and observes nothing: s() sets the single dirty bit, n() clears it, and r()
 * reports pending work while it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBinding8 extends TextBindingBase {

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The id maps the title view to slot 1 of the two-slot bindings array, and slot 0 is the root.
    viewsWithIds.put(com.appboy.R.id.title, 1);
  }

  public TitleBinding8(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.u(bindingComponent, view, 2, null, viewsWithIds));
  }

  private TitleBinding8(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(com.vellenor.R.id.dataBinding, this);
    // The binding is marked dirty right after construction, so r() returns true until n() runs.
    s();
  }

  @Override
  public void n() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean r() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * No local fields are observed, so no field change ever marks this binding dirty.
   */
  @Override
  public boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void s() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    x();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
