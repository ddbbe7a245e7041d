/*
 * Shows a number item's int value in a text view inside a frame. Setting the item (id 25) ORs
 * dirty bit 0x1 and requests a rebind. `executeBindings()` later reads the item's value and passes
 * it to `ViewBindingAdapters.setTextRes`. The dirty bits are read and cleared under the instance
 * lock, so a variable set on one thread and a binding pass on another never see a half-updated
 * flag word.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import app.setting.SettingItem;

import com.vellenor.R;

public final class CommentBadgeBinding extends TextItemBinding {
  public final FrameLayout frameLayout;

  /**
   * Bits are 0x1 for the item (id 25) and 0x2 for the full refresh set by invalidateAll(). Mask 0x3 in executeBindings()
   * covers either one.
   */
  public long dirtyFlags = -1L;

  public CommentBadgeBinding(DataBindingComponent bindingComponent, View root) {
    // `mapBindings` fills a 2-slot array. Slot 0 is the frame kept here, and slot 1 is the text
    // view handed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));

  }

  private CommentBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets `dirtyFlags` to 2, the full-refresh bit, so the first binding pass writes the text even
    // if no item has been set yet.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        item = (SettingItem.NumberItem) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int itemValueInt0Item = 0;
    SettingItem.NumberItem item = this.item;
    int itemValue = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // With no item set, `itemValue` stays 0 and `setTextRes` receives 0.
      if (item != null) {
        // read item.value
        itemValue = item.getValue();
      }
      itemValueInt0Item = (int)(itemValue);
    }
    // Uses the same local snapshot as the check above. Example: after only `setVariable(25, item)`
    // the snapshot is 0x1, and 0x1 & 0x3 = 1, so the text is rebound.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.setTextRes(this.textView, itemValueInt0Item);
    }
  }

}
