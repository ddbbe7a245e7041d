package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import app.setting.SettingItem;

import com.vellenor.R;

/**
 * Shows a setting's number in a single text view. There are no id-only views, so the id table
 * passed to mapBindings is null.
 */
public final class CommentBadgeBinding extends TextItemBinding {
  public final FrameLayout frameLayout;

  /**
   * Bits are 0x1 for the item (id 25) and 0x2 for the full refresh set by s(). Mask 0x3 in n()
   * covers either one.
   */
  public long dirtyFlags = -1L;

  public CommentBadgeBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: index 0 is the frame and index 1 is the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));

  }

  private CommentBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    s();
  }

  @Override
  public boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    x();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        mItem = (SettingItem.NumberItem) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        k(25);
        super.x();
        return true;
    }
    return false;
  }

  @Override
  public boolean v(int localFieldId, int higherCallbackId, Object obj) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int itemValueInt0Item = 0;
    SettingItem.NumberItem item = mItem;
    int itemValue = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // With no item the value stays 0, and 0 is still shown.
      if (item != null) {
        // read item.value
        itemValue = item.value;
      }
      itemValueInt0Item = (int)(itemValue);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.setNumber(this.textView, itemValueInt0Item);
    }
  }

}
