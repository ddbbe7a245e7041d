/*
 * Concrete binding for a layout with a message text and a history RecyclerView. Its only view
 * wiring is a click listener on the message, attached on the first binding pass, which dispatches
 * a clear action through the view model. Bit 0x1 marks a new view model and bit 0x2 marks the
 * initial pass, and executeBindings acts only on 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.galmerio.GalmeRioViewModel;
import app.zenrerex.search.SearchAction;

public final class GalmeRioBinding7 extends GalmeRioBinding6 implements ClickListener.ClickHandler {

  /**
   * Maps the ids of views that have no expressions to their slots in the mapBindings array; slot 0
   * is the root and slot 1 is the text view passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_search_post_tag_history_title, 2);
    sViewsWithIds.put(R.id.rv_search_history, 3);
  }

  // variables

  public long mDirtyFlags = -1L;

  public final ClickListener mCallback1;

  // constructor

  public GalmeRioBinding7(DataBindingComponent bindingComponent, View root) {
    // Collects four slots: the root, the tagged text view and the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // receives the views collected by mapBindings
  private GalmeRioBinding7(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root, (AppCompatTextView) bindings[1], (RecyclerView) bindings[3], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.emptyMessage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ClickListener(this, 1);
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
    // 56 is the variable id for the view model. Any other id returns false, so the caller knows
    // nothing was stored.
    if (56 == variableId) {
      setViewModel((GalmeRioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(GalmeRioViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the initial pass sets 0x2. A later setViewModel sets only 0x1, so its rebind touches no
    // views; the listener reads viewModel when the click happens.
    if ((dirtyFlags & 0x2L) != 0) {
      this.emptyMessage.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    final GalmeRioViewModel viewModel = this.viewModel;

    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = viewModel != null;
    if (viewModelJavaLangObjectNull) {
      viewModel.getParams().dispatch(new SearchAction.ClearAction());
    }
  }
}
