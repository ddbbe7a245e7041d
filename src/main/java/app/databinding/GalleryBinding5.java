/*
 * Binds the gallery screen to a gallery view model: a root layout, three recycler views and two
 * included layouts. Each of the view model's four LiveData values is registered under its own
 * local field id, so a change sets the matching dirty bit through onFieldChange. executeBindings
 * then reads only the values whose bits are set. Bit 6 marks a new view model, and bit 7, set by
 * invalidateAll, forces a full pass that also does the one-time padding and click wiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LayoutBindingAdapters;
import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import callback.ClickListener;
import com.vellenor.ui.gallery.GalleryViewModel;
import gallery.AlbumItem;
import gallery.GalleryAction;
import gallery.GalleryState;
import gallery.SelectedImageItem;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class GalleryBinding5 extends GalleryBinding4 implements ClickListener.ClickHandler {

  /**
   * There are six binding slots. Slot 0 is the root, slots 1, 2 and 5 are recycler views, and
   * slots 3 and 4 are the included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  public final ClickListener clickCallback;

  static {
    // Both layouts are included under the root view at index 0 and land in slots 3 and 4 of the
    // bindings array.
    includes.setIncludes(
      0,
      new String[] {"layout_gallery_setting_button", "layout_toolbar"},
      new int[] {3, 4},
      new int[] {
        com.vellenor.R.layout.layout_gallery_setting_button,
        com.vellenor.R.layout.layout_toolbar
      });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.vellenor.R.id.rv_image, 5);
  }

  public GalleryBinding5(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the inflated view tree once and returns the six-slot array that the
    // private constructor unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
  }

  private GalleryBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(
        bindingComponent,
        view,
        (ClickableItemBinding) bindings[3],
        (ToolbarBinding) bindings[4],
        (RecyclerView) bindings[2],
        (RecyclerView) bindings[5],
        (RecyclerView) bindings[1]);
    // Links each included binding to this one as its container.
    if (tagLayout != null) {
      setContainedBinding(tagLayout);
    }
    if (headerLayout != null) {
      setContainedBinding(headerLayout);
    }
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    recyclerView3.setTag(null);
    recyclerView.setTag(null);

    view.setTag(com.vellenor.R.id.dataBinding, this);
    // Callback id 1 is the only one created, which is why onClick ignores its id argument.
    clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void onClick(int _internalCallbackId) {
    // With no view model set, the click dispatches nothing.
    GalleryViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      viewModel.getActionHandler().dispatch(GalleryAction.ClearClicked.INSTANCE);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the lock, so a change raised while binding sets fresh bits
    // for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GalleryViewModel viewModel = this.viewModel;
    // Bit 7 is set only by invalidateAll, so the navigation bar height is read just on a full
    // pass.
    long initialFlags = 128L & dirtyFlags;
    float bottomInset = initialFlags != 0 ? ScreenUtils.INSTANCE.getNavigationBarHeight() : 0.0f;
    ToolbarItem uiStateValue;
    boolean albumsVisible;
    boolean showSettingButton;
    boolean selectedImagesVisible;

    // 237 covers bits 0, 2, 3, 5, 6 and 7. Each inner mask is 192 (new view model or full pass)
    // plus one LiveData bit, for example 193 = 128 + 64 + 1 for detailEvent.
    if ((dirtyFlags & 237L) != 0) {
      if ((dirtyFlags & 193L) != 0) {
        androidx.lifecycle.LiveData<GalleryState.ShowSettingButtonState> detailEvent =
            viewModel != null ? viewModel.getDetailEvent() : null;
        // Local field id 0 pairs with case 0 in onFieldChange, which sets bit 1, the bit tested by
        // mask 193.
        updateLiveDataRegistration(0, detailEvent);
        GalleryState.ShowSettingButtonState settingButtonState =
            detailEvent != null ? detailEvent.getValue() : null;
        showSettingButton = settingButtonState != null ? settingButtonState.getShow() : false;
      } else {
        showSettingButton = false;
      }
      if ((dirtyFlags & 196L) != 0) {
        androidx.lifecycle.LiveData<GalleryState.SelectedImagesState> selectedImages =
            viewModel != null ? viewModel.getSelectedImages() : null;
        updateLiveDataRegistration(2, selectedImages);
        GalleryState.SelectedImagesState selectedImagesState =
            selectedImages != null ? selectedImages.getValue() : null;
        List<SelectedImageItem> images =
            selectedImagesState != null ? selectedImagesState.getImages() : null;
        // A null list counts as visible: null gives !false = true, an empty list gives false, and
        // one image gives true. A missing view model or state also yields a null list and so a
        // visible view.
        selectedImagesVisible = !(images != null ? images.isEmpty() : false);
      } else {
        selectedImagesVisible = false;
      }
      if ((dirtyFlags & 200L) != 0) {
        androidx.lifecycle.LiveData<GalleryState.AlbumsState> titleState =
            viewModel != null ? viewModel.getTitleState() : null;
        updateLiveDataRegistration(3, titleState);
        GalleryState.AlbumsState albumsState = titleState != null ? titleState.getValue() : null;
        List<AlbumItem> albums = albumsState != null ? albumsState.getAlbums() : null;
        // Same rule as the selected images: a null or non-empty album list is shown, and only an
        // empty list hides it.
        albumsVisible = !(albums != null ? albums.isEmpty() : false);
      } else {
        albumsVisible = false;
      }
      if ((dirtyFlags & 224L) != 0) {
        androidx.lifecycle.LiveData<ToolbarItem> uiState = viewModel != null ? viewModel.getUiState() : null;
        updateLiveDataRegistration(5, uiState);
        uiStateValue = uiState != null ? uiState.getValue() : null;
      } else {
        uiStateValue = null;
      }
    } else {
      // When none of these bits is set, no setter below runs either, because every guard mask is a
      // subset of 237.
      albumsVisible = false;
      selectedImagesVisible = false;
      showSettingButton = false;
      uiStateValue = null;
    }
    if (initialFlags != 0) {
      // The click callback and bottom padding are applied only on a full pass.
      tagLayout.setClickListener(clickCallback);
      LayoutBindingAdapters.setPaddingBottom(mboundView0, bottomInset);
    }
    if ((dirtyFlags & 193L) != 0) {
      ViewBindingAdapters.setVisible(tagLayout.titleText, showSettingButton);
    }
    if ((dirtyFlags & 224L) != 0) {
      headerLayout.setHandler(uiStateValue);
    }
    if ((dirtyFlags & 200L) != 0) {
      ViewBindingAdapters.setVisible(recyclerView, albumsVisible);
    }
    if ((dirtyFlags & 196L) != 0) {
      ViewBindingAdapters.setVisible(recyclerView3, selectedImagesVisible);
    }
    // The included layouts are bound after this binding's own setters, so they see the values just
    // handed to them.
    executeBindingsOn(tagLayout);
    executeBindingsOn(headerLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (tagLayout.hasPendingBindings()) {
      return true;
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id n maps to dirty bit 1 << n. fieldId 0 means the whole observed object
    // changed, and returning true asks for a rebind. The bits for ids 1 and 4, the included
    // bindings, are not read by any mask in executeBindings; those layouts rebind through
    // executeBindingsOn.
    switch (localFieldId) {
      case 0:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 1;
            }
            return true;
          }
          return false;
        }
      case 1:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 2;
            }
            return true;
          }
          return false;
        }
      case 2:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 4;
            }
            return true;
          }
          return false;
        }
      case 3:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 8;
            }
            return true;
          }
          return false;
        }
      case 4:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 16;
            }
            return true;
          }
          return false;
        }
      case 5:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 32;
            }
            return true;
          }
          return false;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags are assigned rather than ORed in, because bit 7 alone already makes every mask
      // in executeBindings non-zero.
      dirtyFlags = 128;
    }
    tagLayout.invalidateAll();
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 56 is the view model's variable id; any other id is rejected with false.
    if (56 == variableId) {
      this.viewModel = (GalleryViewModel) variable;
      synchronized (this) {
        // Bit 64 is in every LiveData mask, so a new view model re-reads and re-registers all four
        // LiveData values on the next pass.
        dirtyFlags |= 64;
      }
      notifyPropertyChanged(56);
      requestRebind();
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so their LiveData observation follows this
    // screen's lifecycle.
    tagLayout.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.detailEvent
      flag 1 (0x2L): headerLayout
      flag 2 (0x4L): viewModel.selectedImages
      flag 3 (0x8L): viewModel.titleState
      flag 4 (0x10L): tagLayout
      flag 5 (0x20L): viewModel.uiState
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}
