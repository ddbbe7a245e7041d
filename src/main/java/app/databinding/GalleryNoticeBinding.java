/*
 * Binds a gallery notice row whose only bound behaviour is the click listener on the title text.
 * Setting the listener marks dirty bit 0x1, and invalidateAll marks 0x4. executeBindings takes a
 * copy of the bits, clears them, and reattaches the listener when either bit is present. The
 * view-model variable is accepted but never sets a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.gallery.GalleryViewModel;

public final class GalleryNoticeBinding extends ClickableItemBinding {
  /**
   * Maps the notice text's id to slot 2 of the bindings array, so mapBindings can find a view that
   * has an id but no binding expression.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.vellenor.R.id.tv_notice, 2);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll call replaces it with 0x4 before any binding
   * pass runs.
   */
  public long mDirtyFlags = -1L;

  public GalleryNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root layout, 1 is the title text and 2 is the notice text located
    // through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private GalleryNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[1]
        );
    AppCompatTextView noticeText = (AppCompatTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be looked up from
    // the view later.
    root.setTag(com.vellenor.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Ids 30 and 56 are the layout's variable ids; any other id returns false so the caller
      // learns this layout has no such variable.
      if (30 == variableId) {
          setClickListener((View.OnClickListener) variable);
      }
      else if (56 == variableId) {
          GalleryViewModel viewModel = (GalleryViewModel) variable;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 30 and schedules a rebind that applies the new listener.
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a listener set while a pass runs
      // raises a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x5 covers a new listener (0x1) and a full invalidation (0x4); after invalidateAll
        // the flags are 0x4, 0x4 & 0x5 = 0x4 is nonzero, and the current listener is applied even
        // if it is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
