/*
 * Binds a single horizontal image inside an episode detail section: the model's image supplies an
 * aspect ratio and a URL, which are applied to one custom image view. setVariable accepts only id
 * 25, marks bit 1 and schedules a pass. executeBindings snapshots and clears dirtyFlags, then
 * applies both values whenever the model bit or the initial bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.episode.DetailSectionItem;
import com.vellenor.data.local.entity.Image;
import com.vellenor.widget.VellenorImageView;
import ui.binding.ViewBindingAdapters;

public final class ImageItemBinding3 extends ViewBindingBase {

    // Bits: 1 = item, 2 = initial binding
    public long dirtyFlags;
    public final VellenorImageView imageView;

    public ImageItemBinding3(DataBindingComponent component, View root) {
        // Two slots with no include or id tables: 0 is the root layout, 1 the image view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private ImageItemBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(root, component);
        // All bits stay set until invalidateAll narrows the mask to the initial bit 2.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView = (VellenorImageView) bindings[1];
        imageView.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        if (25 == fieldId) {
            model = (DetailSectionItem.ImageItem.Horizontal) object;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DetailSectionItem.ImageItem.Horizontal horizontalImage = model;
        String url = null;
        float aspectRatio = 0.0f;
        // Mask 3 is the model bit 1 plus the initial bit 2.
        if ((3L & flags) != 0L) {
            Image image = null;
            if (horizontalImage != null) {
                image = horizontalImage.getImage();
            }
            if (image != null) {
                aspectRatio = image.aspectRatio();
                url = image.getUrl();
            }
        }
        // With no model or image the view still receives aspect ratio 0 and a null URL rather than
        // keeping the previous model's values.
        if ((flags & 3L) != 0L) {
            imageView.setAspectRatio(aspectRatio);
            ViewBindingAdapters.loadImage(imageView, url, VellenorImageView.ImageType.CUTTOON, null, null, 0.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which lies inside mask 3, so the next pass reapplies
            // the image.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot since nothing is observed.
        return false;
    }
}
