/*
 * Binds a sub-theme title tile: a single image view that shows the title's image and also takes
 * the taps. setVariable stores the FocusItem or the main view model and marks dirty bits.
 * executeBindings loads the title's image URL with a grey 1dp line border and, on a full rebind,
 * attaches the click callback. A tap builds a title-clicked analytics event from the item's theme
 * id, theme title, title id, title name, position and log data, and passes it to the view model's
 * events.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.FocusItem;
import app.callback.OnClickListener;
import ui.binding.ViewBindingAdapters;

public final class SubThemeBinding extends BaseBinding implements OnClickListener.Listener {

    // dirty flags: 0x1L item, 0x2L viewModel, 0x4L rebind everything
    public long mDirtyFlags = -1L;
    /**
     * Source id 1. It is attached to the image view, not the root, so only taps on the image reach
     * onClick.
     */
    public final OnClickListener clickCallback;

    public SubThemeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the image view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SubThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (VellenorImageView) bindings[1]
            );
        ((VellenorImageView) this.mContentView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new OnClickListener(this, 1);
        // The full rebind on construction attaches the click listener and, if no item is set yet,
        // passes a null URL to the image adapter.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 25 = item, 56 = viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (25 == variableId) {
            this.mItem = (FocusItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            if (56 != variableId) {
                return false;
            }
            this.mViewModel = (MainViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is cast to FocusItem here and in onClick, the same type setVariable stores.
        FocusItem item = (FocusItem) mItem;
        java.lang.String itemTitleImageUrl = null;
        Home.HomePayload.SubTheme.Title itemTitle = null;

        // Item change or full rebind. A null item or null title passes a null URL to setImageUrl.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    itemTitle = item.title;
                }


                if (itemTitle != null) {
                    itemTitleImageUrl = itemTitle.getImageUrl();
                }
        }
        // Attaching the listener only on the 0x4 bit is enough, because onClick reads the
        // variables at tap time, not at bind time.
        if ((dirtyFlags & 0x4L) != 0) {
            ((VellenorImageView) this.mContentView).setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setImageUrl((VellenorImageView) this.mContentView, itemTitleImageUrl, null, VellenorImageView.BorderType.RECTANGLE_LINE_GREY_1DP, null, 0.0F);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        FocusItem item = (FocusItem) mItem;
        MainViewModel viewModel = (MainViewModel) mViewModel;
        // The event is sent only when the view model, the item and its title are all set, as their
        // fields are read directly.
        if (viewModel != null && item != null && item.title != null) {
            Home.HomePayload.SubTheme.Title title;
            // The title is read once into a local and used for both getTitleId and getName.
            AnalyticsEvent.SubTheme.TitleClicked event = new AnalyticsEvent.SubTheme.TitleClicked(item.themeId, item.themeTitle, (title = item.title).getTitleId(), title.getName(), item.position, item.logData);
            viewModel.events.c(event);
        }
    }
}
