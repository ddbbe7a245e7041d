package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.PickTitleDetail;
import com.vellenor.ui.mypage.MyPageViewModel;
import com.vellenor.widget.VellenorImageView;
import mypage.MyPageEvent;
import mypage.PickTitleItem;
import ui.binding.ViewBindingAdapters;

import java.util.List;

/**
 * Binds a picked-title row: thumbnail, creator name, title with badges, an unread marker, and a
 * tap on the whole row emitting PickTitleClicked.
 */
public final class PickTitleItemBinding extends MyPageBinding2 implements ClickListener.ClickHandler {
    // dirty flags: 0x1L item, 0x2L viewModel, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout parent;
    public final ClickListener onClick;

    public PickTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped. Index 0 is the row's ConstraintLayout, kept as parent for the
        // click.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PickTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VellenorImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // Tags are cleared on every mapped view once the binding holds direct references to them.
        this.profileImage.setTag(null);
        this.parent = (ConstraintLayout) bindings[0];
        this.parent.setTag(null);
        this.nickname.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUnreadCount.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        this.onClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            this.pageState = (PickTitleItem.TitleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.myPageViewModel = (MyPageViewModel) variable;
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
        PickTitleItem.TitleItem item = pageState;
        // viewModel
        MyPageViewModel viewModel = myPageViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the view model is checked. The event carries item.pickTitleDetail as read at tap
        // time.
        if (viewModelJavaLangObjectNull) {
            MyPageEvent.PickTitleClicked event = new MyPageEvent.PickTitleClicked(item.pickTitleDetail);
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
        PickTitleItem.TitleItem item = pageState;
        // Starts false, so the unread marker is hidden whenever there is no item or no detail.
        boolean itemPickTitleDetailUnreadEpisodeCountJavaLangObjectNull = false;
        String itemPickTitleDetailCreatorName = null;
        CharSequence itemPickTitleDetailTextWithBadge;
        String itemPickTitleDetailThumbnailImageUrl;

        // Runs on an item change or a full rebind. A view model change alone updates no view.
        if ((dirtyFlags & 0x5L) != 0) {
            PickTitleDetail itemPickTitleDetail = null;
            if (item != null) {
                // read item.pickTitleDetail
                itemPickTitleDetail = item.pickTitleDetail;
            }

            List<Badge> itemPickTitleDetailBadges;
            PickTitleDetail.Creator itemPickTitleDetailCreator;
            String itemPickTitleDetailName;
            Long itemPickTitleDetailUnreadEpisodeCount;
            // Without a detail every field is null, so Badge.textWithBadge below is called with a
            // null name and null badges.
            if (itemPickTitleDetail != null) {
                // read item.pickTitleDetail.badges
                itemPickTitleDetailBadges = itemPickTitleDetail.getBadges();
                // read item.pickTitleDetail.creator
                itemPickTitleDetailCreator = itemPickTitleDetail.getCreator();
                // read item.pickTitleDetail.thumbnailImageUrl
                itemPickTitleDetailThumbnailImageUrl = itemPickTitleDetail.getThumbnailImageUrl();
                // read item.pickTitleDetail.name
                itemPickTitleDetailName = itemPickTitleDetail.getName();
                // read item.pickTitleDetail.unreadEpisodeCount
                itemPickTitleDetailUnreadEpisodeCount = itemPickTitleDetail.getUnreadEpisodeCount();
            } else {
                itemPickTitleDetailUnreadEpisodeCount = null;
                itemPickTitleDetailBadges = null;
                itemPickTitleDetailCreator = null;
                itemPickTitleDetailThumbnailImageUrl = null;
                itemPickTitleDetailName = null;
            }

            // A missing creator leaves the nickname text null.
            if (itemPickTitleDetailCreator != null) {
                // read item.pickTitleDetail.creator.name
                itemPickTitleDetailCreatorName = itemPickTitleDetailCreator.getName();
            }
            // read Badge.textWithBadge(item.pickTitleDetail.name, item.pickTitleDetail.badges)
            itemPickTitleDetailTextWithBadge = Badge.textWithBadge(itemPickTitleDetailName, itemPickTitleDetailBadges);
            // read (item.pickTitleDetail.unreadEpisodeCount) != (null)
            if (itemPickTitleDetailUnreadEpisodeCount != null) {
                // The marker shows for any non-null count, including 0. The count itself is not
                // written to the view here.
                itemPickTitleDetailUnreadEpisodeCountJavaLangObjectNull = true;
            }
        } else {
            // These nulls are never applied, because the view updates below use the same 0x5 mask.
            itemPickTitleDetailCreatorName = null;
            itemPickTitleDetailThumbnailImageUrl = null;
            itemPickTitleDetailTextWithBadge = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Thumbnails always use the 4dp rounded rectangle border, whether or not a URL is
            // present.
            ViewBindingAdapters.loadImage(this.profileImage, itemPickTitleDetailThumbnailImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null,
                    0.0f);
            TextBindingAdapters.setText(this.nickname, itemPickTitleDetailCreatorName);
            TextBindingAdapters.setText(this.tvTitle, itemPickTitleDetailTextWithBadge);
            ViewBindingAdapters.setVisible(this.tvUnreadCount, itemPickTitleDetailUnreadEpisodeCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.parent.setOnClickListener(this.onClick);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
