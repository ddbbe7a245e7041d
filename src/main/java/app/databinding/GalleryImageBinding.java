/*
 * Binds a gallery grid cell from a GalleryItem.Image and a GalleryViewModel. It loads the image at
 * a quarter of the screen width and shows the item's order number with a darkened overlay when the
 * item has one. The number view is visible only while the view model's selection state is
 * selectable, and a tap on photoView dispatches an ImageClicked action. The view model's toolbar
 * title LiveData is registered as local field 0, so its updates reach onFieldChange as bit 0x1 and
 * trigger a rebind without any setter call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.GalleryImage;
import com.vellenor.ui.gallery.GalleryViewModel;
import com.vellenor.widget.VellenorImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.ScreenUtils;
import gallery.GalleryAction;
import gallery.GalleryItem;
import gallery.GalleryState;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class GalleryImageBinding
extends GalleryBinding3
implements ClickListener.ClickHandler {
    public final ClickListener clickListener;
    /**
     * Bits: 0x1 selection LiveData, 0x2 page, 0x4 viewModel, 0x8 full rebind. executeBindings sets
     * 0x10 to 0x80 itself to record which text and colour it chose.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView titleView;

    public GalleryImageBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    // bindings holds the layout's views by their binding index
    private GalleryImageBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(view, (View) bindings[2], (VellenorImageView) bindings[1], component);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.photoView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener calls back onClick with source id 1. It is created before invalidateAll so
        // the first pass can attach it.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 25 is the page item and 56 the view model; any other id returns false without
        // changing state. A null is accepted for either, and the next pass then uses defaults:
        // order 0, no image URL, or selectable false.
        if (25 == variableId) {
            this.page = (GalleryItem.Image) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(25);
            this.requestRebind();
        } else {
            if (56 != variableId) {
                return false;
            }
            this.viewModel = (GalleryViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(56);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        GalleryItem.Image imageItem = this.page;
        GalleryViewModel galleryViewModel = this.viewModel;
        // A tap before both variables are set does nothing. Otherwise the item's GalleryImage is
        // wrapped in ImageClicked and passed to the view model's action handler; sourceId is not
        // read.
        if (galleryViewModel != null && imageItem != null) {
            GalleryImage image = imageItem.getData();
            GalleryAction.ImageClicked action = new GalleryAction.ImageClicked(image);
            galleryViewModel.getActionHandler().dispatch(action);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GalleryItem.Image imageItem = this.page;
        GalleryViewModel galleryViewModel = this.viewModel;
        // 0xa covers a page change or a full rebind. A view model change alone does not touch the
        // image, the number text or the overlay.
        long itemDirty = dirty & 0xaL;
        boolean selectable = false;
        int orderNumber;
        int overlayColor;
        float imageWidth;
        String imageUrl;
        boolean ordered;
        if (itemDirty != 0L) {
            float screenWidth = ScreenUtils.INSTANCE.getScreenWidthFloat();
            GalleryImage image;
            if (imageItem != null) {
                image = imageItem.getData();
                orderNumber = imageItem.getOrderNumber();
            } else {
                orderNumber = 0;
                image = null;
            }
            // For example, a screen width of 1080 gives a requested image width of 270.
            imageWidth = screenWidth * 0.25F;
            imageUrl = image != null ? image.getUrl() : null;
            // An orderNumber of 3 marks the cell as ordered, which gives the text "3", the
            // grey_900_40 overlay and a selected titleView. An orderNumber of 0, which is also the
            // value when page is null, gives a transparent overlay and no number.
            if (orderNumber > 0) {
                ordered = true;
            } else {
                ordered = false;
            }
            if (itemDirty != 0L) {
                long textFlags;
                long colorFlag;
                if (ordered) {
                    textFlags = dirty | 0x20L;
                    colorFlag = 128L;
                } else {
                    textFlags = dirty | 0x10L;
                    colorFlag = 64L;
                }
                dirty = textFlags | colorFlag;
            }
            overlayColor = ViewDataBinding.getColorFromResource(this.photoView,
                    ordered ? R.color.grey_900_40 : android.R.color.transparent);
        } else {
            orderNumber = 0;
            overlayColor = 0;
            ordered = false;
            imageWidth = 0.0F;
            imageUrl = null;
        }
        // 0xd covers the LiveData bit, a view model change and a full rebind, the three events
        // that can change the selection state.
        long selectionDirty = 0xdL & dirty;
        if (selectionDirty != 0L) {
            androidx.lifecycle.LiveData<GalleryState.MultipleSelectionState> selectionState;
            if (galleryViewModel != null) {
                selectionState = galleryViewModel.getToolbarTitleState();
            } else {
                selectionState = null;
            }
            // Registering in slot 0 replaces any earlier LiveData with the current view model's
            // one, so onFieldChange hears from this source only.
            this.updateLiveDataRegistration(0, selectionState);
            GalleryState.MultipleSelectionState state;
            if (selectionState != null) {
                state = selectionState.getValue();
            } else {
                state = null;
            }
            if (state != null) {
                // With no view model, no LiveData, or no current value, selectable stays false and
                // titleView is hidden.
                selectable = state.getSelectable();
            }
        }
        // The number string is built only if bit 0x20 was set above, which happens only for an
        // ordered item in a pass that touched the page. An unordered item's label is then set to
        // empty text.
        String orderText = (0x20L & dirty) != 0L ? String.valueOf(orderNumber) : null;
        long textDirty = dirty & 0xaL;
        if (textDirty != 0L) {
            if (!ordered) {
                orderText = "";
            }
        } else {
            orderText = null;
        }
        if (textDirty != 0L) {
            ViewBindingAdapters.loadImage(this.image, imageUrl, null, null, null, imageWidth);
            this.titleView.setSelected(ordered);
            TextViewBindingAdapter.setText(this.titleView, orderText);
            ViewBindingAdapters.setBackgroundRes(this.photoView, overlayColor);
        }
        if (selectionDirty != 0L) {
            ViewBindingAdapters.setVisible(this.titleView, selectable);
        }
        // Only invalidateAll sets bit 0x8, so the click listener is attached on the first pass and
        // after each later invalidateAll, never on variable changes.
        if ((dirty & 8L) != 0L) {
            this.photoView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the selection LiveData, is observed, and only fieldId 0 sets bit
        // 0x1. Returning true makes the library schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData selectionState = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
