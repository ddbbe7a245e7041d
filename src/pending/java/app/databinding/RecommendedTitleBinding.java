/*
 * Binds a recommended-title row made of a cover image, three text views and a clickable root.
 * setVariable stores the item or the view model and marks its dirty bit. executeBindings follows
 * item, recommended title and creator, checking each for null, and pushes the thumbnail URL, name,
 * creator name and short description into the views. A tap on the root builds a
 * recommended-title-clicked event from the item's title, position and params and passes it to the
 * view model's events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.RecommendedTitle;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.Map;

import app.adapters.TextBindingAdapters;
import app.callback.OnClickListener;
import app.episode.DetailItem;
import app.episode.EpisodeEvent;
import ui.binding.ViewBindingAdapters;

public final class RecommendedTitleBinding extends EpisodeInfoBinding2 implements OnClickListener.Listener {

    /**
     * Lists the one view with an id but no bound expression, the arrow at slot 5, so mapBindings
     * still places it in the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: 0x1L item, 0x2L viewModel, 0x4L rebind everything
    public long mDirtyFlags = -1L;
    /**
     * The root layout, kept as a field so executeBindings can attach the click callback to it.
     */
    public final ConstraintLayout mboundView0;
    public final OnClickListener clickCallback;

    static {
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }

    public RecommendedTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, the cover at 1, the three text views at 2 to 4 and the arrow at
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecommendedTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (VellenorImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
            );
        // the arrow has no bound expressions and is only type-checked
        AppCompatImageView arrowView = (AppCompatImageView) bindings[5];
        this.mCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitleView.setTag(null);
        this.mAuthorView.setTag(null);
        this.mDateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new OnClickListener(this, 1);
        // Starts with a full rebind so the click listener is attached even before any variable is
        // set.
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
            this.mItem = (DetailItem.RecommendedTitleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            // Any other id returns false before any state changes.
            if (56 != variableId) {
                return false;
            }
            this.mViewModel = (EpisodeViewModel) variable;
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
        java.lang.String itemRecommendedTitleDate = null;
        RecommendedTitle.Creator itemRecommendedTitleCreator = null;
        DetailItem.RecommendedTitleItem item = mItem;
        java.lang.String itemRecommendedTitleListThumbnailImageUrl = null;
        RecommendedTitle.Title itemRecommendedTitle = null;
        java.lang.String itemRecommendedTitleCreatorName = null;
        java.lang.String itemRecommendedTitleName = null;

        // Item change or full rebind. Each link of item, recommendedTitle and creator is
        // null-checked, so a missing link leaves the later values null, and the views receive null
        // text and a null image URL.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    itemRecommendedTitle = item.recommendedTitle;
                }


                if (itemRecommendedTitle != null) {
                    itemRecommendedTitleName = itemRecommendedTitle.getName();
                    itemRecommendedTitleListThumbnailImageUrl = itemRecommendedTitle.getListThumbnailImageUrl();
                    itemRecommendedTitleCreator = itemRecommendedTitle.getCreator();
                    // The date view is filled from getShortDescription.
                    itemRecommendedTitleDate = itemRecommendedTitle.getShortDescription();
                }


                if (itemRecommendedTitleCreator != null) {
                    itemRecommendedTitleCreatorName = itemRecommendedTitleCreator.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The border type and the trailing null, null and 0.0F arguments are fixed; only the
            // URL depends on the item.
            ViewBindingAdapters.setImageUrl(this.mCover, itemRecommendedTitleListThumbnailImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            TextBindingAdapters.setText(this.mTitleView, itemRecommendedTitleName);
            TextBindingAdapters.setText(this.mAuthorView, itemRecommendedTitleCreatorName);
            TextBindingAdapters.setText(this.mDateView, itemRecommendedTitleDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener does not depend on either variable, so it is attached once, on a full
            // rebind. onClick reads the current fields when the tap happens.
            this.mboundView0.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        DetailItem.RecommendedTitleItem item = mItem;
        EpisodeViewModel viewModel = mViewModel;
        // With no view model the tap is dropped.
        if (viewModel != null) {
            Map<String, String> params = item.params;
            RecommendedTitle.Title recommendedTitle = item.recommendedTitle;
            int position = item.position;
            EpisodeEvent.RecommendedTitleClicked event = new EpisodeEvent.RecommendedTitleClicked(recommendedTitle, position, params);
            viewModel.events.c(event);
        }
    }
}
