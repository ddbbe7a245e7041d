/*
 * Binds one recommended title card: an image with a rounded line border, two text views and a
 * click on the whole card. setVariable stores the title (bit 1) or the view model (bit 2) and
 * requests a rebind, and invalidateAll sets bit 4. executeBindings rebinds the image and texts on
 * bit 1 or 4 and attaches the card listener only on bit 4. onClick launches a TitleClicked with
 * the title's id and name in the view model's scope.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.widget.VellenorImageView;
import titleevent.TitleClicked;
import app.titlelist.flow.TitleListAction;

public final class TitleListTitleBinding4 extends TitleListTitleItemBinding implements ClickListener.ClickHandler {

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;
    /**
     * Made with this binding as handler and source id 1, and set on rootLayout when bit 4 is set.
     */
    public final ClickListener clickListener;

    public TitleListTitleBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Passes null instead of an id map, so all four views, slots 0 to 3, are found by their
        // binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
    }

    private TitleListTitleBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(view, (AppCompatTextView) objects[3], (AppCompatTextView) objects[2], (VellenorImageView) objects[1], bindingComponent);
        dirtyFlags = -1L;
        image.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (25 == variableId) {
            listener = (TitleListAction.RecommendedTitleItems.Title) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 == variableId) {
            viewModel = (TitleListTitleViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void onClick(int index) {
        final TitleListAction.RecommendedTitleItems.Title item = listener;
        final TitleListTitleViewModel viewModel = this.viewModel;
        // Does nothing unless both the title and the view model are set.
        if (viewModel != null && item != null) {
            final long titleId = item.getTitleId();
            final String titleName = item.getName();
            viewModel.launchInViewModelScope(new TitleClicked(viewModel, titleId, titleName));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TitleListAction.RecommendedTitleItems.Title listener = this.listener;
        String imageUrl = null;
        String creatorName = null;
        String titleName = null;
        // 5 is 1 | 4, a new title or invalidateAll; a view model change alone, bit 2, leaves the
        // views as they are. With a null title the image URL and both texts bind as null.
        if ((dirtyFlags & 5L) != 0L && listener != null) {
            imageUrl = listener.getImageUrl();
            creatorName = listener.getCreatorName();
            titleName = listener.getName();
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapters.loadImage(image, imageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            titleView.setText(creatorName);
            subtitleView.setText(titleName);
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached after construction and
        // after each later invalidateAll, not on every title change.
        if ((dirtyFlags & 4L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }
}
