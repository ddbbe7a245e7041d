/*
 * Binds a filter layout whose one dynamic behavior is a click on countText, which dispatches
 * SearchAction.Refresh through the view model's filter repository. Views are located by
 * mapBindings into a four-slot array. dirtyFlags records pending work: invalidateAll marks the
 * one-time listener setup, and executeBindings consumes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.search2.SearchAction;
import com.vellenor.R;
import com.vellenor.ui.filter.FilterViewModel;

public final class FilterBinding2 extends FilterBinding implements ClickListener.ClickHandler {
  /**
   * Views found by id rather than by binding tag; each value is the view's slot in the bindings
   * array, so rv_filter lands at 2 and line at 3.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rv_filter, 2);
    viewIdMap.put(R.id.line, 3);
  }

  public final ClickListener clickCallback;

  public long dirtyFlags = -1;

  public FilterBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
  }

  private FilterBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    super(bindingComponent, view, (ConstraintLayout) bindings[0], (View) bindings[3],
        (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
    this.layout.setTag(null);
    this.countText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Click id 1 is the only id created here, which is why onClick does not switch on the id.
    this.clickCallback = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void onClick(final int id) {
    // The view model is read at click time, so one set after binding still receives clicks; with
    // none set, the click does nothing.
    FilterViewModel _viewModel = viewModel;
    boolean _tmpViewModelNotNull1 = (_viewModel != null ? _viewModel != null : false);
    if (_tmpViewModelNotNull1) {
      _viewModel.getFilterRepository().dispatch(SearchAction.Refresh.INSTANCE);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 2 comes only from invalidateAll, so the listener is attached after construction or a
    // full invalidation, not on a view model change (bit 1).
    if ((dirtyFlags & 2) != 0) {
      this.countText.setOnClickListener(clickCallback);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object component) {
    boolean variableSet = true;
    if (56 == variableId) {
      viewModel = (FilterViewModel) component;
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      notifyPropertyChanged(56);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
