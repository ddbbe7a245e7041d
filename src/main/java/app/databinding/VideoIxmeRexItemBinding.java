/*
 * Binds one AutoplayItem to an option row: the label shows the item's text resource, and a click
 * on the root sends ItemClicked with that item through the bound VideoIxmeRexViewModel's actions.
 * A() sets dirtyFlags bit 1 for the item and bit 2 for the view model, and s() replaces the flags
 * with bit 4. n() clears the flags under the lock, then updates the label or attaches the listener
 * as the bits require.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ixmerex.AutoplayAction;
import ixmerex.AutoplayItem;
import callback.ClickListener;
import com.vellenor.R;
import ui.binding.ViewBindingAdapters;
import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel;
import common.ZenreRexTagBindingBase;

/**
 * Binding that shows one video autoplay option and passes clicks on it to the view model.
 */
public final class VideoIxmeRexItemBinding extends ZenreRexTagBindingBase implements ClickListener.ClickHandler {


  @NonNull
  public final ConstraintLayout rootLayout;
  public final TextView labelText;
  public final ClickListener clickCallback;
  public long dirtyFlags = -1;

  public VideoIxmeRexItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(view, bindingComponent);
    // No id map is passed, so slot 0 is the root and slot 1 the label, both taken from binding
    // tags.
    final Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[1];
    this.labelText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Created before s(), so it exists when the bit-4 pass attaches it.
    this.clickCallback = new ClickListener(this, 1);
    s();
  }

  @Override
  public void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AutoplayItem item = (AutoplayItem) this.item;

    int itemTextRes = 0;

    // 5L is bit 1 or bit 4; with no item the resource id stays 0 and is still passed to
    // setTextRes.
    if ((dirtyFlags & 5L) != 0) {


      if (item != null) {
        // read item.textRes
        itemTextRes = item.getTextRes();
      }
    }
    // Attached only on a bit-4 pass. A change to the view model (bit 2) updates no view, because
    // handleClick reads the view model when clicked.
    if ((dirtyFlags & 4L) != 0) {
      this.rootLayout.setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 5L) != 0) {
      ViewBindingAdapters.setTextRes(this.labelText, itemTextRes);
    }
  }

  @Override
  public boolean r() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    x();
  }

  @Override
  public boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public boolean A(int __dataBindingVariableId, @Nullable Object __dataBindingVariable) {
    boolean __dataBindingVariableSet = true;
    if (25 == __dataBindingVariableId) {
      this.item = (AutoplayItem) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      k(25);
      x();
    } else if (56 == __dataBindingVariableId) {
      this.viewModel = (VideoIxmeRexViewModel) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      k(56);
      x();
    } else {__dataBindingVariableSet = false;
    }
    return __dataBindingVariableSet;
  }


  @Override
  public void handleClick(int sourceId) {
    // localize variables for thread safety
    // item
    AutoplayItem item = (AutoplayItem) this.item;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    VideoIxmeRexViewModel viewModel = (VideoIxmeRexViewModel) this.viewModel;



    // Only viewModel is checked. item is passed to ItemClicked as it is.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Nothing is sent while the view model is null; sourceId is not read.
    if (viewModelJavaLangObjectNull) {




      viewModel.actions.send(new AutoplayAction.ItemClicked(item));
    }
  }
}
