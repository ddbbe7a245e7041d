/*
 * Binds one image of a post. The item's image response supplies a thumbnail url sized to the
 * screen width and an aspect ratio for the content image view. A long press dispatches a
 * CommentEvent.ImageClicked with the image url through the post view model. The item and view
 * model are kept in BaseBinding's dataHolder and extraView fields and are cast back to their types
 * wherever they are read.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.LongClickListener;
import ui.binding.ViewBindingAdapters;
import listeners.PostClickBlock;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.ImageResponse;
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel;
import com.vellenor.widget.VellenorImageView;
import app.resources.ScreenUtils;
import app.cysabex.ZenreRexPostImageItem;
import app.pelvozo.CommentEvent;

public final class ZenreRexPostImageBinding extends BaseBinding implements PostClickBlock.Handler {
    public final PostClickBlock longClickBlock;
    public long dirtyFlags;

    public ZenreRexPostImageBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root and 1 the image view, which BaseBinding receives as
        // contentView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ZenreRexPostImageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (VellenorImageView) objArr[1]);
        this.dirtyFlags = -1L;
        this.contentView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The block holds this binding as its PostClickBlock.Handler, with id 1.
        this.longClickBlock = new PostClickBlock(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 == i) {
            this.dataHolder = (ZenreRexPostImageItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 == i) {
            this.extraView = (ZenreRexPostViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClearClick() {
        // Nothing is dispatched unless both the view model and item are set and the item has an
        // image. The url itself is passed on without a null check.
        ZenreRexPostImageItem zenreRexPostImageItem = (ZenreRexPostImageItem) this.dataHolder;
        ZenreRexPostViewModel zenreRexPostViewModel = (ZenreRexPostViewModel) this.extraView;
        if (zenreRexPostViewModel != null && zenreRexPostImageItem != null) {
            ImageResponse image = zenreRexPostImageItem.getImage();
            if (image != null) {
                String imageUrl = image.getImageUrl();
                zenreRexPostViewModel.getDataSource().dispatch(new CommentEvent.ImageClicked(imageUrl));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        float f2;
        String thumbnailImageUrlFixedWidth = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZenreRexPostImageItem zenreRexPostImageItem = (ZenreRexPostImageItem) this.dataHolder;
        // bit 1: item, bit 2: view model, bit 4: initial bind
        if ((j & 5) != 0) {
            // The width is read on every item or full bind, so the requested thumbnail matches the
            // current screen. For example, a 1080-pixel-wide screen calls thumbnailImageUrl(1080).
            int width = ScreenUtils.INSTANCE.getScreenWidth();
            ImageResponse item = zenreRexPostImageItem != null ? zenreRexPostImageItem.getImage() : null;
            if (item != null) {
                thumbnailImageUrlFixedWidth = item.thumbnailImageUrl(width);
                f2 = item.aspectRatio();
            } else {
                // A missing item or image leaves an aspect ratio of 0 and a null url, and both are
                // still written below.
                f2 = 0.0f;
            }
        } else {
            f2 = 0.0f;
        }
        // Bit 2 alone skips this block, since only the item determines the image and its ratio.
        // The ratio is applied before loading begins.
        if ((j & 5) != 0) {
            VellenorImageView vellenorImageView = (VellenorImageView) this.contentView;
            vellenorImageView.setAspectRatio(f2);
            ViewBindingAdapters.loadImage((VellenorImageView) this.contentView, thumbnailImageUrlFixedWidth, VellenorImageView.ImageType.ANIMATION_AUTO, null, null, 0.0f);
        }
        if ((j & 4) != 0) {
            // Wired only on the bit-4 pass. The block refers to this binding, not to a particular
            // item, so later item or view model changes need no rewiring.
            PostClickBlock block = this.longClickBlock;
            View view = (VellenorImageView) this.contentView;
            view.setOnLongClickListener(new LongClickListener(block));
        }
    }
}
