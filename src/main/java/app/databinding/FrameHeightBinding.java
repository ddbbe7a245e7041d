/*
 * Binds an ItemMeasure held in boundData to a single FrameLayout, setting its background resource
 * and its height. setVariable with id 25 sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads both
 * values and applies them together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.vellenor.R;
import app.list.ItemMeasure;
import ui.binding.ViewBindingAdapters;

public final class FrameHeightBinding extends ObjectBinding {
  public final FrameLayout frameLayout;

  public long mDirtyFlags;

  public FrameHeightBinding(final DataBindingComponent bindingComponent, final View root) {
    // Maps a single slot, the FrameLayout root at index 0, with no includes and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FrameHeightBinding(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    super(root, bindingComponent);
    this.mDirtyFlags = -1;
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemMeasure boundData1 = (ItemMeasure) boundData;
    int boundDataHeight = 0;
    int boundDataBackgroundRes = 0;

    // 0x3 is 0x1 | 0x2. When boundData is null, height 0 and background resource 0 are still
    // applied, which resets the frame.
    if ((dirtyFlags & 0x3L) != 0) {
      if (boundData1 != null) {
        boundDataHeight = boundData1.getHeight();
        boundDataBackgroundRes = boundData1.getColorRes();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.setBackgroundRes(this.frameLayout, boundDataBackgroundRes);
      ViewBindingAdapters.setHeight(this.frameLayout, boundDataHeight);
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
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Id 25 is the bound data. Any other id returns false and changes nothing.
    if (25 == variableId) {
      this.boundData = (ItemMeasure) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so change notifications never cause a rebind.
    return false;
  }
}
