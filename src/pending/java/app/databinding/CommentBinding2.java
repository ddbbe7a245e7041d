/*
 * Binds one comment row from a CommentContentItem: the author nickname styled by the official
 * flag, a circular profile image, the date text and the body with its badges. Tapping the row
 * sends a comment-liked event through the EpisodeViewModel. Bit 1 marks the item, bit 2 the view
 * model and bit 4 a full invalidation. Views change only when bit 1 or 4 is set, and the click
 * listener is attached only on the full invalidation the constructor triggers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.episode.DetailItem;
import app.episode.EpisodeEvent;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import to.ClickListener;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class CommentBinding2 extends EpisodeBinding10 implements ClickListener.ClickHandler {
    public final ClickListener mCallback338;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView3;
    
    public CommentBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots are mapped from the layout's binding tags, none by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    // The layout's views are mapped once and handed on to the base binding.
    private CommentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The text views in slots 2 and 4 and the image in slot 1 go to the base; slot 0 (root)
        // and slot 3 (date text) stay here.
        super(view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (VellenorImageView) bindings[1], bindingComponent);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.countView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback338 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        EpisodeViewModel episodeViewModel = this.viewModel;
        // Without a view model the tap does nothing.
        if (episodeViewModel != null) {
            // The same singleton event is sent for every row; it carries no data from the bound
            // item.
            episodeViewModel.episodeRepository.accept(EpisodeEvent.CommentEvent.CommentAction.CommentLiked.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailItem.CommentContentItem commentContentItem = this.episodeItem;
        // Nonzero for an item change or a full invalidation; a view-model-only change (flags 2)
        // leaves every view as it is.
        long itemDirty = 5L & dirtyFlags;
        String nickname = null;
        // Defaults for a missing user: no nickname and not official.
        boolean official = false;
        CharSequence bodyText;
        String dateText;
        String profileImageUrl;
        if (itemDirty != 0L) {
            CommentResponse.Content content;
            // Item, content and user may each be null; a missing level leaves the values it would
            // supply as null.
            if (commentContentItem != null) {
                content = commentContentItem.content;
            } else {
                content = null;
            }
            String body;
            CommentResponse.User user;
            List<Badge> badges;
            if (content != null) {
                dateText = content.dateText();
                body = content.getBody();
                user = content.getUser();
                badges = content.getBadges();
            } else {
                badges = null;
                dateText = null;
                body = null;
                user = null;
            }
            if (user != null) {
                official = user.getOfficial();
                profileImageUrl = user.getProfileImageUrl();
                nickname = user.getNickname();
            } else {
                profileImageUrl = null;
            }
            // Body combined with its badges; with no content, both arguments are null.
            bodyText = Badge.textWithBadge(body, badges);
        } else {
            dateText = null;
            profileImageUrl = null;
            bodyText = null;
        }
        if (itemDirty != 0L) {
            // titleView shows the nickname as HTML styled by the official flag, mboundView3 the
            // date, and countView the body text.
            ViewBindingAdapters.setHtmlText(this.titleView, nickname, official);
            // The profile image loads with the circular comment-profile border type.
            ViewBindingAdapters.loadImage(this.thumbnailView, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0f);
            TextBindingAdapters.setText(this.mboundView3, dateText);
            TextBindingAdapters.setText(this.countView, bodyText);
        }
        // The listener is attached only on full invalidation, not on each item change.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback338);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 25 stores the item and sets bit 1, and id 56 stores the view model and sets bit 2;
        // any other id returns false.
        if (25 == variableId) {
            episodeItem = (DetailItem.CommentContentItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != variableId) {
            return false;
        } else {
            viewModel = (EpisodeViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }
}
