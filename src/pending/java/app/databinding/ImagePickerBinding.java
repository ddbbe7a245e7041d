/*
 * Binds an image picker layout whose only behaviour is three click targets: the root layout,
 * topFlow and bottomFlow. A accepts only the view model. n() attaches the listeners on a full
 * rebind, and handleClick turns each click id into a different ZenreRexEvent.ImagePickerEvent
 * dispatched on the view model's dispatcher. No view content depends on any variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.model.ZenreRexEvent;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

public final class ImagePickerBinding extends ZenreRexFlowBinding implements ClickListener.ClickHandler {
  /**
   * Id-to-slot table for mapBindings: these views fill slots 3 to 10 of the eleven-slot array.
   */
  public static final SparseIntArray idIndexes;

  public long dirtyFlags;

  static {
    idIndexes = new SparseIntArray();
    idIndexes.put(R.id.tv_hint, 3);
    idIndexes.put(R.id.divider, 4);
    idIndexes.put(R.id.flow_image_buttons, 5);
    idIndexes.put(R.id.iv_register_image, 6);
    idIndexes.put(R.id.tv_register_image, 7);
    idIndexes.put(R.id.button_divider, 8);
    idIndexes.put(R.id.iv_shoot_camera, 9);
    idIndexes.put(R.id.tv_shoot_camera, 10);
  }

  public final ConstraintLayout rootLayout;

  public final ClickListener clickListener1;
  public final ClickListener clickListener2;
  public final ClickListener clickListener3;

  public ImagePickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 11, null, idIndexes));
  }

  private ImagePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes rootLayout; slots 8, 4, 2 and 1 are passed to the superclass in its parameter
    // order.
    super(bindingComponent, root, (View) bindings[8], (View) bindings[4], (Flow) bindings[2],
        (Flow) bindings[1]);
    final Flow flowImageButtons = (Flow) bindings[5];
    final AppCompatImageView ivRegisterImage = (AppCompatImageView) bindings[6];
    final AppCompatImageView ivShootCamera = (AppCompatImageView) bindings[9];
    final TextView tvHint = (TextView) bindings[3];
    final AppCompatTextView tvRegisterImage = (AppCompatTextView) bindings[7];
    final AppCompatTextView tvShootCamera = (AppCompatTextView) bindings[10];
    // Every bit is set here; s() narrows this to bit 2.
    dirtyFlags = -1;
    this.topFlow.setTag(null);
    this.bottomFlow.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Wiring: rootLayout uses id 1 (OnNextPage), topFlow uses id 3 (OnErrorRetry) and bottomFlow
    // uses id 2 (OnEmptyStateClick), matching n() and the cases in handleClick.
    clickListener1 = new ClickListener(this, 1);
    clickListener2 = new ClickListener(this, 3);
    clickListener3 = new ClickListener(this, 2);
    // s() runs after all three listeners exist, since the rebind it leads to attaches them.
    s();
  }

  /**
   * Only id 56 is accepted, and it sets bit 1. Every other id, including 25, returns false. Bit 1
   * drives no view change in n().
   */
  @Override
  public final boolean A(int variableId, Object variable) {
    switch (variableId) {
      case 56: {
        this.viewModel = (ZenreRexListRecentViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        k(56);
        x();
        return true;
      }
    }
    return false;
  }

  @Override
  public final void handleClick(int i) {
    // The view model is read when the click arrives, and the dispatch is skipped while it is null.
    // Ids other than 1 to 3 do nothing.
    switch (i) {
      case 1: {
        final ZenreRexListRecentViewModel viewModel = this.viewModel;
        if((viewModel != null) ? true : false) {
          viewModel.dispatcher.dispatch(ZenreRexEvent.ImagePickerEvent.PostListEvent.OnNextPage.INSTANCE);
        }
        break;
      }
      case 2: {
        final ZenreRexListRecentViewModel viewModel = this.viewModel;
        if((viewModel != null) ? true : false) {
          viewModel.dispatcher.dispatch(ZenreRexEvent.ImagePickerEvent.OnEmptyStateClick.INSTANCE);
        }
        break;
      }
      case 3: {
        final ZenreRexListRecentViewModel viewModel = this.viewModel;
        if((viewModel != null) ? true : false) {
          viewModel.dispatcher.dispatch(ZenreRexEvent.ImagePickerEvent.OnErrorRetry.INSTANCE);
        }
        break;
      }
    }
  }

  @Override
  public final void n() {
    // The bits are cleared under the lock. Of these bits, only bit 2 from s() leads to any view
    // change.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // click listeners are only attached on a full rebind
    if ((dirtyFlags & 2) != 0) {
      this.topFlow.setOnClickListener(this.clickListener2);
      this.bottomFlow.setOnClickListener(this.clickListener3);
      this.rootLayout.setOnClickListener(this.clickListener1);
    }
  }

  /**
   * Returns true while any bit is set.
   */
  @Override
  public final boolean r() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void s() {
    synchronized(this) {
      // Assigns bit 2, the full-rebind bit, dropping a pending bit 1.
      dirtyFlags = 2;
    }
    x();
  }

  /**
   * Always returns false: no observed field is handled.
   */
  @Override
  public final boolean v(int localFieldId, int i, Object v) {
    return false;
  }
}
