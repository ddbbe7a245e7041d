/*
 * Binds one header item of the integrated search list and turns a tap on its more button into a
 * scope change. setVariable takes the presenter (id 25, bit 1) and the view model (id 56, bit 2).
 * executeBindings sets the click listener only on a full refresh, and updates the button's
 * visibility when the presenter changes or on a full refresh. The view model is used only in
 * onClick, so setting it alone redraws nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zenrerex.search.SearchListItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

import ui.binding.ViewBindingAdapters;

/**
 * Binds a section header of the talk search's results (item_zenrerex_integrated_search_header):
 * the title (set by ZenreRexHeaderViewHolder), and slot 1 the more button, shown when the header
 * asks for it; its tap selects the header's scope. Bits: 1 presenter, 2 view model, 4 full refresh.
 */
public final class TalkSearchHeaderBinding extends GalmeRioBinding9 implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final LinearLayoutCompat moreButton;
  public final ClickListener clickListener;

  public long dirtyFlags = -1L;

  static {
    // Index 0 is the root and index 1 the more button; the title and arrow are found by id at
    // indices 2 and 3 of the four-slot array.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.iv_arrow, 3);
  }

  public TalkSearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TalkSearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the title is handed to the parent constructor; the arrow is mapped but not kept.
    super(bindingComponent, root, (AppCompatTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    moreButton = (LinearLayoutCompat) bindings[1];
    moreButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This is the only listener, so onClick does not need to check the source id.
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 is the full refresh, and it also falls inside both masks in executeBindings.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        presenter = (SearchListItem.HeaderItem) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        viewModel = (ZenreRexIntegratedSearchViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }
    // Any other variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    if ((flags & 4L) != 0) {
      moreButton.setOnClickListener(clickListener);
    }
    // Mask 5 is 1|4: a new presenter or a full refresh.
    if ((flags & 5L) != 0) {
      // The button stays hidden while no presenter is set.
      ViewBindingAdapters.setVisible(moreButton, presenter != null && presenter.getShouldShowMoreButton());
    }
  }

  @Override
  public void onClick(int sourceId) {
    // A tap before the presenter and the view model are set is dropped.
    if (viewModel != null && presenter != null) {
      // Whatever observes the scope LiveData receives this header's type as the new scope.
      viewModel.getScopeLiveData().setValue(presenter.getType());
    }
  }
}
