/*
 * Binds one banner item to a single image view. When the item changes, the view's aspect ratio is
 * set and the banner image is loaded, and a tap passes the item's banner to the listener.
 * setVariable records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and touches only the views they cover. Bit 1
 * is the item, bit 2 the listener, and bit 4 a full invalidation, which also attaches the click
 * callback.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.Banner;
import com.vellenor.widget.VellenorImageView;

import app.banner.BannerItem;
import app.banner.BannerListener;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;

public final class BannerItemBinding extends ObservableBinding implements ClickListener.ClickHandler {

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to bit 4 before
     * any rebind runs.
     */
    public long mDirtyFlags = -1L;
    public final VellenorImageView ivBanner;
    public final ClickListener bannerClickCallback;

    public BannerItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private BannerItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, component);
        ivBanner = (VellenorImageView) bindings[0];
        ivBanner.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Callback id 1 is the only source, which is why onClick ignores the id it receives.
        bannerClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            itemData = (BannerItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != variableId) {
                return false;
            }
            itemViewModel = (BannerListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        // Both values are read at tap time, so a tap before both variables are set does nothing.
        BannerItem item = itemData;
        BannerListener listener = itemViewModel;
        if (listener != null && item != null) {
            listener.onBannerClick(item.getBanner());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BannerItem item = itemData;
        // 5 is the item plus full invalidation. A new listener alone rebinds nothing, because
        // onClick reads itemViewModel at tap time.
        long itemDirty = 5L & dirtyFlags;
        // A null item leaves the ratio at 0 and the URL null. A null banner inside a present item
        // leaves only the URL null.
        String imageUrl = null;
        float widthRatio = 0.0F;
        if (itemDirty != 0L) {
            Banner banner;
            if (item != null) {
                widthRatio = item.getWidthRatio();
                banner = item.getBanner();
            } else {
                banner = null;
            }
            if (banner != null) {
                imageUrl = banner.getImageUrl();
            }
        }
        // The click callback is attached only on a full pass, because it reads its data when
        // tapped rather than when bound.
        if ((dirtyFlags & 4L) != 0L) {
            ivBanner.setOnClickListener(bannerClickCallback);
        }
        // For example, setVariable(25, item) sets bit 1, so itemDirty is 1. The ratio and image
        // refresh, but the click listener is not reattached because bit 4 is clear.
        if (itemDirty != 0L) {
            ivBanner.setAspectRatio(widthRatio);
            ViewBindingAdapters.loadImage(ivBanner, imageUrl, VellenorImageView.ImageType.ANIMATION_AUTO, null, null, 0.0F);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaches this method and every input
        // comes through setVariable.
        return false;
    }
}
