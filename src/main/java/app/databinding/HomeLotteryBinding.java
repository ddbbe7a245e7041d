/*
 * Binds one home lottery row: the bound item's lottery supplies the title text and the image, and
 * a tap on the image goes to MainViewModel. setVariable stores an item or a view model and sets a
 * dirty bit under the lock. executeBindings then takes and clears those bits and updates only the
 * views that they cover.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import app.analytics.event.HomeItem;
import app.analytics.event.AnalyticsEvent;
import ui.binding.ViewBindingAdapters;

public final class HomeLotteryBinding extends MainBinding8 implements ClickListener.ClickHandler {
    // bit 0: homeState, bit 1: viewModel, bit 2: full rebind
    public long dirtyFlags;
    public final ClickListener lotteryClickListener;

    public HomeLotteryBinding(androidx.databinding.DataBindingComponent binding, View root) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 is the title text and 2
        // is the image.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 3, null, null));
    }

    private HomeLotteryBinding(androidx.databinding.DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (VellenorImageView) bindings[2], (AppCompatTextView) bindings[1]);
        // This start value never survives, because invalidateAll at the end of the constructor
        // leaves only bit 2, a full rebind.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view, so it can be found from the view alone.
        root.setTag(R.id.dataBinding, this);
        this.lotteryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only ids 25 and 56 are handled; any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (25 == variableId) {
            this.mListener = (HomeItem.LotteryThemeItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != variableId) {
                return false;
            }
            this.mViewModel = (MainViewModel) variable;
            synchronized (this) {
                // Bit 1 alone changes no view in executeBindings; the view model is read only when
                // the image is tapped.
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // The view model is read at tap time, so the tap does nothing while none is set; sourceId
        // and the bound item are not used.
        MainViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.getActions().dispatch(AnalyticsEvent.LogoutClicked.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String str;
        String url;
        Home.HomePayload.Lottery lotteryItem;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeItem.LotteryThemeItem item = this.mListener;
        // Mask 5 keeps bits 0 and 2. For example, flags 2 gives 0, so nothing is redrawn; flags 4
        // gives 4, so the text and image are pushed and the click listener is attached.
        long dirtyFlags = 5 & flags;
        if (dirtyFlags != 0) {
            // A null item or a null lottery pushes null for both the title and the image url.
            if (item != null) {
                lotteryItem = item.getLottery();
            } else {
                lotteryItem = null;
            }
            if (lotteryItem != null) {
                str = lotteryItem.getSubject();
                url = lotteryItem.getLotterySmallImage();
            } else {
                str = null;
                url = null;
            }
        } else {
            str = null;
            url = null;
        }
        if ((flags & 4) != 0) {
            this.imageView.setOnClickListener(this.lotteryClickListener);
        }
        if (dirtyFlags != 0) {
            ViewBindingAdapters.loadImage(this.imageView, url, null, null, null, 0.0f);
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
