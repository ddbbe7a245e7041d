package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import callback.ClickListener;

/**
 * What the talk search's row bindings share: the variables item (25) and viewModel (56), checked
 * against the row's types as they are set; one click listener (source id 1) set on the row's
 * clickable view at a full refresh; the row's views bound from item when it changes. Bits: 1 item,
 * 2 view model, 4 full refresh.
 */
public abstract class TalkSearchRowBinding<I, V> extends DataBindingBase implements ClickListener.ClickHandler {
  private final Class<I> itemType;
  private final Class<V> viewModelType;
  public final ClickListener clickListener;
  public I item;
  public V viewModel;

  public long dirtyFlags = -1L;

  TalkSearchRowBinding(DataBindingComponent bindingComponent, View root, Class<I> itemType, Class<V> viewModelType) {
    super(bindingComponent, root);
    this.itemType = itemType;
    this.viewModelType = viewModelType;
    clickListener = new ClickListener(this, 1);
  }

  /** The view whose tap reaches onClick. */
  protected abstract View clickableView();

  /** Sets the row's views from item. */
  protected abstract void bindItem();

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
        item = itemType.cast(variable);
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        viewModel = viewModelType.cast(variable);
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
      clickableView().setOnClickListener(clickListener);
    }
    if ((flags & 5L) != 0) {
      bindItem();
    }
  }
}
