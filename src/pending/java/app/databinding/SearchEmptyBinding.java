/*
 * Binds an empty search result layout. It accepts an item and a view model but binds neither, and
 * its rebind only clears the dirty bits. This class never changes the image or the text.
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
import com.vellenor.ui.search.SearchViewModel;
import search.SearchListItem;

public final class SearchEmptyBinding extends SimpleBinding2 {
  /**
   * Id-to-slot table: the empty image and text land in slots 1 and 2 of the three-slot array.
   */
  public static final SparseIntArray idIndexes;

  public long dirtyFlags;

  static {
    idIndexes = new SparseIntArray();
    idIndexes.put(R.id.iv_empty, 1);
    idIndexes.put(R.id.tv_empty, 2);
  }

  public SearchEmptyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 3, null, idIndexes));
  }

  private SearchEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No view is passed to the superclass. Slot 0, the root ConstraintLayout, has its tag cleared.
    super(bindingComponent, root);
    final AppCompatImageView emptyImageView = (AppCompatImageView) bindings[1];
    final AppCompatTextView emptyTextView = (AppCompatTextView) bindings[2];
    // Every bit is set here; s() replaces this with bit 4.
    dirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    s();
  }

  @Override
  public final boolean A(int variableId, Object variable) {
    // Both variables are accepted but only type-checked; this layout binds neither.
    switch (variableId) {
      case 25: {
        // A value of the wrong type still throws ClassCastException at the cast. Neither case sets
        // a dirty bit, so assigning a variable requests no rebind.
        final SearchListItem.EmptySearchListItem item = (SearchListItem.EmptySearchListItem) variable;
        return true;
      }
      case 56: {
        final SearchViewModel viewModel = (SearchViewModel) variable;
        return true;
      }
      default:
    }
    return false;
  }

  @Override
  public final void n() {
    // The method only resets the bits, so r() returns false afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean r() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void s() {
    // Bit 4 makes r() report pending work until the next n() clears it.
    synchronized(this) {
      dirtyFlags = 4;
    }
    x();
  }

  /**
   * Always returns false: no observed field is handled.
   */
  @Override
  public final boolean v(int localFieldId, int i, Object v) {
    return false;
  }
}
