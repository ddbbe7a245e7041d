/*
 * Binds one gallery image row: a SelectedImageItem variable supplies a GalleryImage, and that
 * image's URL is loaded into the inherited image view with a rounded grey border. setVariable and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock before it touches any view. Bit 0x1 marks a new item
 * and bit 0x2 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.GalleryImage;
import com.vellenor.widget.VellenorImageView;

import gallery.SelectedImageItem;
import ui.binding.ViewBindingAdapters;

public final class GalleryImageBinding2 extends ProfileImageBinding {
  /**
   * Maps the delete icon's view id to slot 2 of the bindings array, so mapBindings places it
   * there.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_delete, 2);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 2.
   */
  public long mDirtyFlags = -1L;

  public GalleryImageBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Collects three views: slot 0 is the root layout, slot 1 the image view and slot 2 the delete
    // icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private GalleryImageBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (VellenorImageView) bindings[1]);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (25 == variableId) {
      this.viewModel = (SelectedImageItem) variable;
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
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectedImageItem viewModel = this.viewModel;
    java.lang.String viewModelImageUrl = null;

    // Mask 0x3 matches either a new item or a full refresh. If the item or its image is null, the
    // URL stays null and loadImage still runs with that null.
    if ((dirtyFlags & 0x3L) != 0) {
        GalleryImage viewModelImage = ((viewModel) != (null)) ? (viewModel.getData()) : (null);

        if (viewModelImage != null) {
          viewModelImageUrl = viewModelImage.getUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.loadImage(this.imageView, viewModelImageUrl, null, VellenorImageView.BorderType.ROUNDED_RECTANGLE_RADIUS_8DP_LINE_GREY_1DP, null, 0f);
    }
  }
}
