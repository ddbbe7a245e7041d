/*
 * Binds one image cell: it loads the item's thumbnail URL, computed for the current screen width,
 * into the image view with automatic animation. It then pads the root layout by how many images
 * are shown and where this one sits, for counts of two, three or four. setVariable stores the item
 * in handler and sets dirtyFlags bit 1, and invalidateAll sets bit 2. executeBindings clears the
 * flags under the lock and redoes both steps when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.feed.model.ZenreRexImagesItem;
import app.resources.ScreenUtils;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.ImageResponse;
import ui.binding.ViewBindingAdapters;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorImageView.ImageType;

/**
 * Binding for one thumbnail of an image grid, padded by its place in the grid.
 */
public final class ThumbnailCountBinding extends ImageLabelBinding {

  final public static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps R.id.tv_count to slot 2, the text view passed to the superclass; nothing here binds a
    // value to it.
    sViewsWithIds.put(R.id.tv_count, 2);
  }

  @NonNull
  final public ConstraintLayout rootLayout;
  /**
   * Bit 1 marks a new item and bit 2 a full refresh.
   */
  public long dirtyFlags = -1;

  public ThumbnailCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  private ThumbnailCountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (VellenorImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int itemPosition = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ZenreRexImagesItem item = this.handler;

    ImageResponse itemImage = null;
    int itemShowItemCount = 0;
    String itemImageThumbnailImageUrlScreenUtilsGetScreenWidth = null;

    if ((dirtyFlags & 3L) != 0) {

      // The screen width is read only on a dirty pass and then passed to thumbnailImageUrl.
      int screenWidth = ScreenUtils.getScreenWidth();

      if (item != null) {
        // read item.image
        itemImage = item.getImage();
        // read item.position
        itemPosition = item.getPosition();
        // read item.showItemCount
        itemShowItemCount = item.getShowItemCount();
      }
      // With no item or no image the URL stays null, and loadImage still receives it.
      if (itemImage != null) {
        // read item.image.thumbnailImageUrl(screenWidth)
        itemImageThumbnailImageUrlScreenUtilsGetScreenWidth = itemImage.thumbnailImageUrl(screenWidth);
      }
    }
    if ((dirtyFlags & 3L) != 0) {

      ViewBindingAdapters.loadImage(this.image, itemImageThumbnailImageUrlScreenUtilsGetScreenWidth, ImageType.ANIMATION_AUTO, null, null, 0.0f);
      // A count other than 2, 3 or 4, or a position outside the count, leaves root's padding
      // unchanged, including any padding set by an earlier bind.
      View root = this.rootLayout;
      // the gap between cells depends on how many images are shown and where this one sits
      if (itemShowItemCount == 2) {
        if (itemPosition == 0) {
          root.setPadding(0, 0, 0, 3);
        } else if (itemPosition == 1) {
          root.setPadding(0, 3, 0, 0);
        }
      } else if (itemShowItemCount == 3) {
        // Example: count 3 at position 1 gives left 0, top 3, right 3, bottom 0. setPadding takes
        // pixels, so each gap is 3 raw pixels at any screen density.
        if (itemPosition == 0) {
          root.setPadding(0, 0, 0, 3);
        } else if (itemPosition == 1) {
          root.setPadding(0, 3, 3, 0);
        } else if (itemPosition == 2) {
          root.setPadding(3, 3, 0, 0);
        }
      } else if (itemShowItemCount == 4) {
        if (itemPosition == 0) {
          root.setPadding(0, 0, 3, 3);
        } else if (itemPosition == 1) {
          root.setPadding(3, 0, 0, 3);
        } else if (itemPosition == 2) {
          root.setPadding(0, 3, 3, 0);
        } else if (itemPosition == 3) {
          root.setPadding(3, 3, 0, 0);
        }
      }
    }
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int __dataBindingVariableId, @Nullable Object __dataBindingVariable) {
    boolean __dataBindingVariableSet = true;
    if (25 == __dataBindingVariableId) {
      // The bound item is kept in the field named handler.
      this.handler = (ZenreRexImagesItem) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    } else {__dataBindingVariableSet = false;
    }
    return __dataBindingVariableSet;
  }

}
