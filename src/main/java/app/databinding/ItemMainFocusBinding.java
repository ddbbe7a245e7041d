/*
 * Shows one focus card of a sub theme: the title's image, drawn with a fixed rounded-rectangle
 * border, and the title's name. Setting the item sets bit 1 and schedules a rebind.
 * executeBindings copies and clears the bits under lock. When bit 1 or bit 2 is set, it reads the
 * image url and name from the item's title.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.event.FocusItem;

import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import ui.binding.ViewBindingAdapters;

/**
 * Binds one focus card of a sub theme (item_main_focus): slot 1 shows the title's image, slot 2
 * its name. Bits: 1 item, 2 full refresh.
 */
public final class ItemMainFocusBinding extends DataBindingBase {
  public final VellenorImageView imageView;
  public final AppCompatTextView nameView;
  public FocusItem item;

  /**
   * The value -1 counts as pending until the constructor's invalidateAll sets it to 2.
   */
  public long dirtyFlags = -1L;

  public ItemMainFocusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemMainFocusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    imageView = (VellenorImageView) bindings[1];
    imageView.setTag(null);
    nameView = (AppCompatTextView) bindings[2];
    nameView.setTag(null);
    // Tags the root with this binding so it can be looked up from the view later.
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * Returns true for ids 25 and 56; the view model is only type-checked.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        item = (FocusItem) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        // The cast throws ClassCastException if the value is not a MainViewModel; otherwise the
        // value is dropped.
        MainViewModel viewModel = (MainViewModel) variable;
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
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    FocusItem focusItem = item;
    // Both start as null, so a missing item or title gives the card a null url and null text.
    String imageUrl = null;
    String name = null;
    // Mask 3 is an item change (1) or a full refresh (2); either one rewrites both views.
    if ((flags & 3L) != 0) {
      Home.HomePayload.SubTheme.Title title = focusItem != null ? focusItem.getTitle() : null;
      if (title != null) {
        imageUrl = title.getImageUrl();
        name = title.getName();
      }
      // Every card uses the same border type; only the url changes.
      ViewBindingAdapters.loadImage(imageView, imageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0f);
      TextViewBindingAdapter.setText(nameView, name);
    }
  }
}
