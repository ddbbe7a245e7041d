/*
 * Concrete binding for an image row: a FrameLayout root wrapping one VellenorImageView.
 * setVariable stores an InterviewListItem.InterviewImage under id 25 and sets dirty bit 1, while
 * invalidateAll sets bit 2. executeBindings reads the item's image, sets the view's aspect ratio
 * and loads the image URL as ImageType.WEBTOON through ViewBindingAdapters.loadImage. No LiveData
 * is observed, so only these two bits ever trigger work.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import ui.binding.ViewBindingAdapters;
import com.vellenor.data.local.entity.Image;
import com.vellenor.widget.VellenorImageView;
import interview.InterviewListItem;

public final class ImageItemBinding2 extends ItemEntityBinding {

    /**
     * Bit 1 means a new item and bit 2 the initial bind; -1 keeps every bit set until the
     * constructor's invalidateAll overwrites the flags.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final VellenorImageView mboundView1;

    public ImageItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Two slots, the root and the image view, with no includes and no id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (VellenorImageView) bindings[1];
        mboundView1.setTag(null);
        view.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InterviewListItem.InterviewImage interviewImage = item;
        // Both bits lead to the same work. Example: after setVariable the flags are 1, 1 & 3 = 1
        // is non-zero, and the image is re-read; after invalidateAll, 2 & 3 = 2 gives the same
        // result.
        long itemDirty = dirtyFlags & 3L;

        float aspectRatio;
        String url;
        if (itemDirty != 0L) {
            Image image;
            if (interviewImage != null) {
                image = interviewImage.image;
            } else {
                image = null;
            }

            if (image != null) {
                aspectRatio = image.aspectRatio();
                url = image.getUrl();
            } else {
                url = null;
                // A missing item or image gives ratio 0 and a null URL, and these values are still
                // passed to the view below rather than skipped.
                aspectRatio = 0.0F;
            }
        } else {
            url = null;
            aspectRatio = 0.0F;
        }

        if (itemDirty != 0L) {
            mboundView1.setAspectRatio(aspectRatio);
            ViewBindingAdapters.loadImage(this.mboundView1, url, VellenorImageView.ImageType.WEBTOON, null, null,
                    0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them; bit 2 alone passes the 3 mask, so
            // the item is still re-read.
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (25 == variableId) {
            // Casting throws ClassCastException on any other type; null is allowed and takes the
            // null path in executeBindings.
            item = (InterviewListItem.InterviewImage) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(25);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
