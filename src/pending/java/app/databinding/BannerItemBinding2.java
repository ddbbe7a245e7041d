/*
 * Binds a single banner thumbnail. executeBindings loads the banner's image URL into the thumbnail
 * and, on a full rebind, attaches one ClickListener; onClick emits a BannerEvent.BannerClicked to
 * the episode view model. setVariable stores the item or view model in base-class fields, raises a
 * dirty bit under the instance lock and requests a rebind. executeBindings snapshots those bits
 * and clears them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.banner.mapping.BannerEvent;
import app.callback.ClickListener;
import app.episode.DetailItem;
import com.vellenor.data.local.entity.Banner;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import ui.binding.ViewBindingAdapters;

public final class BannerItemBinding2 extends EpisodeBinding2 implements ClickListener.Listener {
    // dirty flags: 0x1L item, 0x2L viewModel, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final VellenorImageView thumbnail;
    public final ClickListener onClick;

    public BannerItemBinding2(DataBindingComponent bindingComponent, View root) {
        // A single slot, holding the thumbnail image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BannerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root before the binding component.
        super(root, bindingComponent);
        this.thumbnail = (VellenorImageView) bindings[0];
        // Clears the binding tag that mapBindings used to find the thumbnail.
        this.thumbnail.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Source id 1 names the one callback, and onClick ignores it.
        this.onClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 carries the banner item (bit 0x1) and id 56 the view model (bit 0x2); other ids
        // return false. A value of the wrong type throws at the cast.
        if (25 == variableId) {
            this.presenter = (DetailItem.BannerItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            // Only onClick reads the view model, at tap time, so bit 0x2 alone leaves the
            // thumbnail as it is.
            this.episodeViewModel = (EpisodeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        // item
        DetailItem.BannerItem item = presenter;
        // viewModel
        EpisodeViewModel viewModel = episodeViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps are dropped while no view model or no item is set. The event carries item.banner,
        // read at tap time.
        if (viewModelJavaLangObjectNull && item != null) {
            BannerEvent.BannerClicked event = new BannerEvent.BannerClicked(item.banner);
            viewModel.events.emit(event);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailItem.BannerItem item = presenter;
        String itemBannerImageUrl = null;
        Banner itemBanner = null;

        // Mask 0x5 covers item and full rebind. A null item or null banner leaves the URL null,
        // and loadImage is still called with that null URL.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.banner
                itemBanner = item.banner;
            }

            if (itemBanner != null) {
                // read item.banner.imageUrl
                itemBannerImageUrl = itemBanner.getImageUrl();
            }
        }
        // Attached only on a full rebind, since the ClickListener object is final.
        if ((dirtyFlags & 0x4L) != 0) {
            this.thumbnail.setOnClickListener(this.onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setting a new item raises 0x1. Then 0x1 & 0x5 is non-zero, so the new
            // banner's URL is loaded, while 0x1 & 0x4 is zero, so the click listener is not set
            // again.
            ViewBindingAdapters.loadImage(this.thumbnail, itemBannerImageUrl, null, null, null, 0.0f);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks, so the next pass reloads the image and sets the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
