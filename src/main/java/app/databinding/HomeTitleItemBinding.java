/*
 * Binds one home title row: the theme title item supplies a cover image, a short description and a
 * badge-decorated name. Tapping the row sends a title-list-viewed analytics event through the main
 * view model's actions. setVariable stores the item or the view model and sets a dirty bit, and
 * executeBindings pushes the title's values into the views when the item bit or the
 * full-invalidation bit is set. The row listener calls _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.MainThemeTitleItem;
import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class HomeTitleItemBinding extends CommonBinding implements ClickListener.ClickHandler {

    public final ConstraintLayout rootView;
    public final ClickListener mCallback9;

    public HomeTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HomeTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VellenorImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only source id 1 exists, so the click handler does not look at sourceId.
        mCallback9 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 means full invalidation, 0x1 the title item and 0x2 the view model. It is set
            // from the constructor so the first pass binds everything and attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            // Here 25 maps to firstData and 56 to secondData, the reverse of
            // GalleryItemBinding. The casts in executeBindings and the click handler must follow
            // this pairing.
            this.firstData = (MainThemeTitleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.secondData = (MainViewModel) variable;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock means a setVariable made during binding
            // still triggers another pass.
            mDirtyFlags = 0;
        }
        MainThemeTitleItem titleItems = (MainThemeTitleItem) this.firstData;
        CharSequence stringNameWithBadgeTitleItemsTitle = null;
        String titleItemsTitleCoverImageUrl = null;
        Home.HomePayload.MainTheme.Title titleItemsTitle = null;
        String titleItemsTitleShortDescription = null;

        // Mask 0x5 reacts only to the item or to full invalidation; a view-model-only change (0x2)
        // leaves the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                if (titleItems != null) {
                    // read titleItems.title
                    titleItemsTitle = titleItems.getTitle();
                }

                // If the item or its title is missing, the image URL, description and name stay
                // null and are bound as null.
                if (titleItemsTitle != null) {
                    // read titleItems.title.shortDescription
                    titleItemsTitleShortDescription = titleItemsTitle.getShortDescription();
                    // read titleItems.title.nameWithBadge()
                    stringNameWithBadgeTitleItemsTitle = titleItemsTitle.nameWithBadge();
                    // read titleItems.title.coverImageUrl
                    titleItemsTitleCoverImageUrl = titleItemsTitle.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.loadImage((VellenorImageView) this.iconView, titleItemsTitleCoverImageUrl, null, null, null, 0f);
            TextViewBindingAdapter.setText(this.titleText, titleItemsTitleShortDescription);
            // The name goes in as the CharSequence from nameWithBadge rather than a plain String,
            // and the short description goes into titleText.
            TextViewBindingAdapter.setText((AppCompatTextView) this.dividerView, stringNameWithBadgeTitleItemsTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootView.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

        MainThemeTitleItem titleItems = (MainThemeTitleItem) this.firstData;
        MainViewModel viewModel = (MainViewModel) this.secondData;

        // Nothing is sent unless the view model, the item and the title are all present.
        if (viewModel != null && titleItems != null) {
            // read titleItems.title
            Home.HomePayload.MainTheme.Title titleItemsTitle = titleItems.getTitle();

            if (titleItemsTitle != null) {
                // read titleItems.title.id
                long titleItemsTitleId = titleItemsTitle.getId();
                // read titleItems.title.name
                String titleItemsTitleName = titleItemsTitle.getName();

                // The event carries the title id and name; its three remaining string arguments
                // are always empty here.
                viewModel.getActions().dispatch(new AnalyticsEvent.TitleListViewed(titleItemsTitleId, titleItemsTitleName, "", "", ""));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
