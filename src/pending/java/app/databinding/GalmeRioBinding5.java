/*
 * Binds a header with a clickable title text and a list. A view model set under variable id 56 is
 * kept and marks bit 2. The title text gets a reused click callback that sends a clear action to
 * that view model's action events. Variable id 25 only stores an item, with no dirty bit and no
 * rebind, and executeBindings acts only on the full-rebind bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.zenrerex.search.SearchAction;
import app.zenrerex.search.SearchListItem2;
import com.vellenor.R;
import com.vellenor.ui.galmerio.GalmeRioViewModel;

public final class GalmeRioBinding5 extends CommonBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // These views have no binding expressions and are placed at slots 2 and 3 of the mapped array.
    viewIdMap.put(R.id.tv_search_post_tag_history_title, 2);
    viewIdMap.put(R.id.rv_history, 3);
  }

  public final ClickListener clickCallback;

  public long dirtyFlags = -1L;

  public GalmeRioBinding5(DataBindingComponent bindingComponent, View view) {
    // Four slots: 0 is the root layout, 1 is the title text, and 2 and 3 come from viewIdMap.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
  }

  private GalmeRioBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (RecyclerView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]
        );
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (25 == variableId) {
      // Stored only; no bit is set and no rebind is requested.
      this.firstData = (SearchListItem2) variable;
    }
    else if (56 == variableId) {
      this.secondData = (GalmeRioViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 2L;
      }
      notifyPropertyChanged(56);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onClick(int flag) {
    // A null view model makes the click a no-op.
    final GalmeRioViewModel secondData = (GalmeRioViewModel) this.secondData;
    boolean secondDataNotNull = secondData != null;
    if (secondDataNotNull) {
      secondData.actionEvents.accept(new SearchAction.ClearAction());
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // flag 4: full rebind
    if ((dirtyFlags & 4) != 0) {

      // The callback field never changes, so the listener is attached only on a full rebind, and
      // bit 2 from the view model causes no view update here.
      this.titleText.setOnClickListener(this.clickCallback);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning bit 4 alone queues the one-time listener setup.
      dirtyFlags = 4L;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observed fields exist, so nothing external can mark this binding dirty.
    return false;
  }

}
