/*
 * Shows one filter choice's tag as text and turns a tap on it into an ItemClicked action sent to
 * the filter repository of the bound view model. Setting the item or the view model sets its dirty
 * bit and schedules a rebind. executeBindings takes and clears the bits under lock. It refreshes
 * the text when bit 1 or bit 4 is set, and attaches the click listener only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.search2.SearchAction;
import app.search2.SearchTagItem;

import callback.ClickListener;

import com.vellenor.R;
import com.vellenor.ui.filter.FilterViewModel;

/**
 * Binds one choice of the filter sheet (item_filter): the root text shows the item's tag, and a
 * tap sends ItemClicked with the item to the filter's view model. Bits: 1 item, 2 view model,
 * 4 full refresh.
 */
public final class ItemFilterBinding extends DataBindingBase implements ClickListener.ClickHandler {
  public final AppCompatTextView textView;
  public final ClickListener clickListener;
  public SearchTagItem item;
  public FilterViewModel viewModel;

  /**
   * The value -1 counts as pending until the constructor's invalidateAll narrows it to 4.
   */
  public long dirtyFlags = -1L;

  public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    textView = (AppCompatTextView) bindings[0];
    textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created once with source id 1; taps come back to this binding's onClick.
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
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        item = (SearchTagItem) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        // Notifies observers of property 25, then requestRebind schedules executeBindings.
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        viewModel = (FilterViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    return false;
  }

  /**
   * Item and view model are read at tap time; with either missing the tap is dropped.
   */
  @Override
  public void onClick(int sourceId) {
    SearchTagItem searchTagItem = item;
    FilterViewModel filterViewModel = viewModel;
    if (filterViewModel != null && searchTagItem != null) {
      filterViewModel.getFilterRepository().dispatch(new SearchAction.ItemClicked(searchTagItem));
    }
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    SearchTagItem searchTagItem = item;
    // Mask 5 is an item change (1) or a full refresh (4). A view model change alone (2) leaves the
    // text as it is, and a null item gives null text.
    if ((flags & 5L) != 0) {
      TextViewBindingAdapter.setText(textView, searchTagItem != null ? searchTagItem.getTag() : null);
    }
    if ((flags & 4L) != 0) {
      // Set only on a full refresh, because the listener reads the item and view model at tap time
      // rather than capturing them.
      textView.setOnClickListener(clickListener);
    }
  }
}
