/*
 * Binds one parent comment row: the author's profile image, nickname and official mark, the body
 * with its badges, date and like texts, the creators who liked it, and a background color that
 * marks comments written by the owner creator. setVariable stores the item (bit 1) or view model
 * (bit 2) and requests a rebind, and invalidateAll sets bit 4. executeBindings redraws the views
 * when bit 1 or 4 is set and attaches the like listener on bit 4. onClick reads the item and view
 * model and dispatches the toggled like state through the view model's reply repository.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.comment3.CommentAction;
import app.comment3.CommentItem;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.List;

public final class CommentReplyBinding extends CommentReplyItemBinding implements ClickListener.ClickHandler {

    /**
     * Maps the two Flow helpers and three creator profile images to slots 8 to 12 of the
     * mapBindings array; slots 0 to 7 are found by binding tags.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.flow_user_info, 8);
        VIEW_IDS.put(R.id.flow_counts, 9);
        VIEW_IDS.put(R.id.iv_creator_profile_1, 10);
        VIEW_IDS.put(R.id.iv_creator_profile_2, 11);
        VIEW_IDS.put(R.id.iv_creator_profile_3, 12);
    }

    public long dirtyFlags;

    /**
     * Slot 0, the root layout, whose background color executeBindings sets.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView verifiedIcon;
    /**
     * Made with this binding as handler and source id 1, and set on the third text view when bit 4
     * is set.
     */
    public final ClickListener likeClickListener;

    public CommentReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
    }

    private CommentReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (ConstraintLayout) objects[6], (VellenorImageView) objects[1], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[5], (AppCompatTextView) objects[2]);
        dirtyFlags = -1L;
        final Flow flowCounts = (Flow) objects[9];
        final Flow flowUserInfo = (Flow) objects[8];
        final VellenorImageView ivCreatorProfile_1 = (VellenorImageView) objects[10];
        final VellenorImageView ivCreatorProfile_2 = (VellenorImageView) objects[11];
        final VellenorImageView ivCreatorProfile_3 = (VellenorImageView) objects[12];
        container.setTag(null);
        profileImage.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        verifiedIcon = (AppCompatImageView) objects[7];
        verifiedIcon.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        fourthText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        likeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Flag bits: 1 is the item, 2 the view model, 4 the like listener set by invalidateAll().
        boolean result = true;
        if (25 == variableId) {
            item = (CommentItem.ParentCommentItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 == variableId) {
            viewModel = (CommentReplyListViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            // Any other id returns false, so the caller knows the variable was not taken.
            result = false;
        }
        return result;
    }

    @Override
    public final void onClick(int index) {
        // Reads both fields into locals once, so the null checks and the use below see the same
        // values.
        final CommentItem.ParentCommentItem item = this.item;
        final CommentReplyListViewModel viewModel = this.viewModel;
        if (viewModel != null && item != null) {
            final CommentResponse.Content content = item.getContent();
            if (content != null) {
                // Sends the opposite of the current liked state: content with liked true
                // dispatches LikeClicked(id, false), and liked false dispatches true. Nothing is
                // sent when the item, view model or content is null.
                final boolean liked = !content.getLiked();
                final long id = content.getId();
                final CommentAction.LikeClicked likeClicked = new CommentAction.LikeClicked(id, liked);
                viewModel.getReplyRepository().dispatch(likeClicked);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setVariable call during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CommentItem.ParentCommentItem item = this.item;
        String dateText = null;
        CharSequence text = null;
        String nickname = null;
        int background = 0;
        String likeText = null;
        boolean official = false;
        boolean visible = false;
        String imageUrl = null;
        List<CommentResponse.OwnerCreator> likedOwnerCreators = null;
        // Bit 1 (new item) or bit 4 (invalidateAll) means the item-derived values are recomputed,
        // since 5 is 1 | 4. A view model change alone, bit 2, redraws no view.
        if ((dirtyFlags & 5L) != 0L) {
            final CommentResponse.Content content2;
            // With a null item, the content, user, body and badges stay null, so the row binds
            // null texts, the grey_50 background and visible true, because a null list does not
            // count as empty.
            if (item != null) {
                content2 = item.getContent();
            } else {
                content2 = null;
            }
            CommentResponse.User user = null;
            boolean written = false;
            List<Badge> badges = null;
            String body = null;
            if (content2 != null) {
                dateText = content2.dateText();
                likedOwnerCreators = content2.getLikedOwnerCreators();
                body = content2.getBody();
                likeText = content2.likeText();
                user = content2.getUser();
                written = content2.getWrittenByOwnerCreator();
                badges = content2.getBadges();
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (written) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Only a non-null empty list counts as empty and gives visible false; a null list
            // leaves visible true.
            final boolean empty = likedOwnerCreators != null && likedOwnerCreators.isEmpty();
            if (user != null) {
                official = user.getOfficial();
                imageUrl = user.getProfileImageUrl();
                nickname = user.getNickname();
            }
            // Comments written by the owner creator get blue_50 and all others get grey_50;
            // getColorFromResource resolves the color through rootLayout.
            if (written) {
                background = getColorFromResource(rootLayout, R.color.blue_50);
            } else {
                background = getColorFromResource(rootLayout, R.color.grey_50);
            }
            // The body and badges are passed together to Badge.textWithBadge, and its result
            // becomes firstText.
            text = Badge.textWithBadge(body, badges);
            visible = !empty;
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapters.setVisible(container, visible);
            ViewBindingAdapters.setProfileImages(container, likedOwnerCreators);
            // Loads imageUrl, which stays null when there is no user, with the circle comment
            // profile border.
            ViewBindingAdapters.loadImage(profileImage, imageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0F);
            ViewBindingAdapters.setVisible(verifiedIcon, visible);
            firstText.setText(text);
            secondText.setText(dateText);
            thirdText.setText(likeText);
            ViewBindingAdapters.setHtmlText(fourthText, nickname, official);
            // setBackground exists only from API 16, so older devices keep their existing
            // background.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                rootLayout.setBackground(new ColorDrawable(background));
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Bit 4 comes only from invalidateAll(), so the like listener is attached once.
            thirdText.setOnClickListener(likeClickListener);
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
