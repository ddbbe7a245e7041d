package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.interview.InterviewViewModel;

import interview.InterviewListItem;

/**
 * Binds the loading placeholder row (item_placeholder), whose views carry no expressions, so a
 * refresh pass has nothing to write.
 */
public final class ItemPlaceholderBinding extends DataBindingBase {
  public long dirtyFlags = -1L;

  public ItemPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns true for ids 25 and 56 and false for any other id; the layout binds neither, so they
   * are only type-checked.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        InterviewListItem.PlaceHolder item = (InterviewListItem.PlaceHolder) variable;
        return true;
      case 56 :
        InterviewViewModel viewModel = (InterviewViewModel) variable;
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
