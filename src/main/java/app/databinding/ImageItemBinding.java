/*
 * Binds a vertical image item from an episode detail section to one image view, setting its aspect
 * ratio and loading its URL as a webtoon-type image. setVariable accepts only id 25, keeps the
 * item in the titleView field and marks bit 1; executeBindings applies it when bit 1 or the
 * full-rebind bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.vellenor.R;
import com.vellenor.data.local.entity.Image;
import com.vellenor.widget.VellenorImageView;
import app.episode.DetailSectionItem;

public final class ImageItemBinding extends ImageBinding {
    /**
     * Bits: 1 item changed, 2 full rebind; read and cleared under the instance lock.
     */
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public ImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: index 0 the root FrameLayout, 1 the image view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (VellenorImageView) mapBindings[1]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.imageView.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (25 != i) {
            return false;
        }
        this.titleView = (DetailSectionItem.ImageItem.Vertical) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        String url;
        float f;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailSectionItem.ImageItem.Vertical verticalImageItem = this.titleView;
        // With only bits 1 and 2 in use, mask 3 matches any pending change, so every pass that has
        // work re-applies ratio and image.
        long j2 = j & 3;
        if (j2 != 0) {
            // A null item or a null image falls back to ratio 0 and a null URL, which are still
            // passed to the view rather than skipped.
            Image image = verticalImageItem != null ? verticalImageItem.getImage() : null;
            if (image != null) {
                f = image.aspectRatio();
                url = image.getUrl();
            } else {
                url = null;
                f = 0.0f;
            }
        } else {
            url = null;
            f = 0.0f;
        }
        if (j2 != 0) {
            VellenorImageView vellenorImageView = this.imageView;
            // Throws if the image view is null, before any property is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vellenorImageView, "vellenorImageView");
            vellenorImageView.setAspectRatio(f);
            ViewBindingAdapters.loadImage(this.imageView, url, VellenorImageView.ImageType.WEBTOON, null, null, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, discarding any other pending bit.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
