/*
 * Binds one comment entry and a comment-list view model to a comment row. executeBindings copies
 * the content's text, profile image, like state, liked-creator avatars and reply count into the
 * row's views. Five ClickListener instances route taps back through handleClick, which turns them
 * into UiEvent objects passed to the view model's getDeps().accept. setVariable stores the item or
 * the view model and sets a bit in dirtyFlags. executeBindings snapshots and clears those bits and
 * redraws only when the item bit or the full-rebind bit is set. The view model is read only at
 * click time, so replacing it alone changes no view.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.CommentItem;
import app.comment.viewmodel.UiEvent;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.commentlist.CommentListViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorWrapTextView;
import ui.binding.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommentItemBinding3 extends CommentListBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps the layout ids of four views to slots 12 to 15 of the 16-slot array that mapBindings
     * fills; the constructors read only slots 0 to 11.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;

    /**
     * Assigned from slot 3; receives the content's date text.
     */
    public final AppCompatTextView dateText2;

    /**
     * Assigned from slot 9. It is VISIBLE unless the liked-creator list is non-null and empty; in
     * that case it is INVISIBLE, so it keeps its space.
     */
    public final AppCompatImageView likedCreatorsIcon;

    /**
     * Source id 1, attached to profileImage. A tap sends an EpisodeComment event with the content
     * id and the inverse of the content's current liked state.
     */
    public final ClickListener likeClickListener;

    /**
     * Source id 2, attached to nicknameText; it sends the same like-toggle event as source id 1.
     */
    public final ClickListener likeToggleListener;

    /**
     * Source id 5, attached to layoutComment; it sends ReplyClicked with the content id.
     */
    public final ClickListener removeClickListener;

    /**
     * Source id 4, attached to menuImage; it sends an EpisodeCommentDetail built from the content
     * and its user.
     */
    public final ClickListener editClickListener;

    /**
     * Source id 3, attached to dateText; it sends ReplyClicked, the same event as source id 5.
     */
    public final ClickListener reportClickListener;

    /**
     * Bit 1 marks a new item, bit 2 a new view model, and bit 4 a full rebind requested by invalidateAll().
     */
    public long dirtyFlags;

    public CommentItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Finds 16 views under root: the tagged views by slot, plus the four id-only views listed
        // in VIEW_ID_INDEXES. The array goes to the private constructor so the superclass can
        // receive typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_INDEXES));
    }

    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (LinearLayoutCompat) objects[11], (ConstraintLayout) objects[8],
                (AppCompatImageView) objects[5], (AppCompatImageView) objects[10],
                (VellenorImageView) objects[1], (VellenorWrapTextView) objects[4],
                (AppCompatTextView) objects[6], (AppCompatTextView) objects[7], (AppCompatTextView) objects[2]);

        // Starts with every bit set. invalidateAll() at the end of the constructor replaces this with 4.
        dirtyFlags = -1L;

        // Each bound view's tag is cleared after its slot has been read. Root then stores this
        // binding under R.id.dataBinding so the binding can be retrieved from the view.
        this.layoutComment.setTag(null);
        this.commentItemLayout.setTag(null);
        this.profileImage.setTag(null);
        this.menuImage.setTag(null);
        this.contentImage.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);

        dateText2 = (AppCompatTextView) objects[3];
        dateText2.setTag(null);

        likedCreatorsIcon = (AppCompatImageView) objects[9];
        likedCreatorsIcon.setTag(null);

        this.contentText.setTag(null);
        this.nicknameText.setTag(null);
        this.dateText.setTag(null);
        this.likeCountText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Each listener carries the source id that handleClick switches on, so these ids must
        // match the cases there.
        removeClickListener = new ClickListener(this, 5);
        likeClickListener = new ClickListener(this, 1);
        likeToggleListener = new ClickListener(this, 2);
        reportClickListener = new ClickListener(this, 3);
        editClickListener = new ClickListener(this, 4);

        // Runs last, after all listeners exist. It sets dirtyFlags to 4, the full-rebind bit,
        // which makes the first pass attach them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every set bit.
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
    protected final boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // Index 25 is the item and 56 is the view model; any other index returns false, so the
        // caller knows this binding has no such variable. Each branch sets its dirty bit under the
        // lock before requesting a rebind.
        if (25 == index) {
            this.item = (CommentItem.ContentItem) value;

            synchronized (this) {
                dirtyFlags |= 1L;
            }

            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != index) {
                return false;
            }
            this.viewModel = (CommentListViewModel) value;

            synchronized (this) {
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean official;
        boolean liked;
        boolean hasOwnerCreatorReply;
        boolean likedOwnerCreatorsEmpty;
        boolean hasLikedCreators;
        int replyTextColor;
        String dateString;
        String likeText;
        String replyText;
        String nickname;
        String profileImageUrl;
        CharSequence bodyWithBadges;
        List<CommentResponse.OwnerCreator> likedOwnerCreators;
        Drawable contentBackground;
        long flags;
        synchronized (this) {
            // Flags are read and cleared together under the lock. A setVariable call made during
            // binding therefore sets a fresh bit that stays pending for the next pass instead of
            // being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        CommentItem.ContentItem item = this.item;
        // Mask 5 covers the item bit and the full-rebind bit. A view-model change alone (bit 2)
        // skips every view update below.
        long itemFlags = flags & 5L;

        if (itemFlags != 0L) {
            String body;
            int numberOfReplies;
            CommentResponse.User user;
            boolean writtenByOwnerCreator;
            List<Badge> badges;

            // With no item or no content, every value falls back to null, false or 0, so texts are
            // cleared and the liked and owner-reply flags stay false.
            CommentResponse.Content content = item != null ? item.getContent() : null;

            if (content != null) {
                body = content.getBody();
                liked = content.getLiked();
                numberOfReplies = content.getNumberOfReplies();
                hasOwnerCreatorReply = content.getHasOwnerCreatorReply();
                dateString = content.dateText();
                likedOwnerCreators = content.getLikedOwnerCreators();
                likeText = content.likeText();
                user = content.getUser();
                writtenByOwnerCreator = content.getWrittenByOwnerCreator();
                badges = content.getBadges();
                replyText = content.replayText();
            } else {
                replyText = null;
                badges = null;
                body = null;
                liked = false;
                numberOfReplies = 0;
                hasOwnerCreatorReply = false;
                dateString = null;
                likedOwnerCreators = null;
                likeText = null;
                user = null;
                writtenByOwnerCreator = false;
            }

            if (itemFlags != 0L) {
                flags |= writtenByOwnerCreator ? 64L : 32L;
            }

            // Example: 3 replies gives hasReplies true and the blue_500 reply color; 0 replies
            // gives grey_400.
            boolean hasReplies = numberOfReplies > 0;
            Context context = this.contentText.getContext();
            // Owner-creator comments get the owner background drawable and all others get the user
            // background. Both are resolved through contentText's context.
            contentBackground = writtenByOwnerCreator
                    ? AppCompatResources.getDrawable(context, R.drawable.bg_comment_owner_content)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_comment_user_content);

            bodyWithBadges = Badge.textWithBadge(body, badges);

            if ((flags & 5L) != 0L) {
                flags |= hasReplies ? 256L : 128L;
            }

            // A null list counts as not empty. A null list gives hasLikedCreators true and a
            // visible icon, while an empty list hides commentItemLayout and makes the icon
            // INVISIBLE.
            likedOwnerCreatorsEmpty = likedOwnerCreators != null ? likedOwnerCreators.isEmpty() : false;

            if ((flags & 5L) != 0L) {
                flags |= likedOwnerCreatorsEmpty ? 16L : 8L;
            }

            if (user != null) {
                official = user.getOfficial();
                profileImageUrl = user.getProfileImageUrl();
                nickname = user.getNickname();
            } else {
                official = false;
                nickname = null;
                profileImageUrl = null;
            }

            if (hasReplies) {
                replyTextColor = getColorFromResource(this.dateText, R.color.blue_500);
            } else {
                replyTextColor = getColorFromResource(this.dateText, R.color.grey_400);
            }

            hasLikedCreators = !likedOwnerCreatorsEmpty;
        } else {
            likedOwnerCreatorsEmpty = false;
            replyTextColor = 0;
            hasLikedCreators = false;
            bodyWithBadges = null;
            hasOwnerCreatorReply = false;
            likedOwnerCreators = null;
            official = false;
            liked = false;
            contentBackground = null;
            dateString = null;
            profileImageUrl = null;
            likeText = null;
            replyText = null;
            nickname = null;
        }

        // Click listeners are attached only on the first full rebind
        if ((flags & 4L) != 0L) {
            // Listeners are attached only on a pass that carries bit 4, because they never change
            // after construction.
            this.layoutComment.setOnClickListener(removeClickListener);
            this.profileImage.setOnClickListener(likeClickListener);
            this.menuImage.setOnClickListener(editClickListener);
            this.nicknameText.setOnClickListener(likeToggleListener);
            this.dateText.setOnClickListener(reportClickListener);
        }

        // View mapping: layoutComment shows when an owner creator replied, and commentItemLayout
        // holds the liked-creator avatars. profileImage's selected state mirrors liked, and
        // contentImage loads the user's profile URL as a circle. nicknameText shows the like text,
        // dateText shows the reply text and color, and likeCountText shows the nickname as HTML
        // with the official flag.
        if ((flags & 5L) != 0L) {
            ViewBindingAdapters.setVisible(this.layoutComment, hasOwnerCreatorReply);
            ViewBindingAdapters.setVisible(this.commentItemLayout, hasLikedCreators);
            ViewBindingAdapters.setProfileImages(this.commentItemLayout, likedOwnerCreators);
            this.profileImage.setSelected(liked);
            ViewBindingAdapters.loadImage(this.contentImage, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0F);
            this.dateText2.setText(dateString);
            this.likedCreatorsIcon.setVisibility(likedOwnerCreatorsEmpty ? View.INVISIBLE : View.VISIBLE);
            this.contentText.setBackground(contentBackground);
            this.contentText.setText(bodyWithBadges);
            this.nicknameText.setText(likeText);
            this.dateText.setText(replyText);
            this.dateText.setTextColor(replyTextColor);
            ViewBindingAdapters.setHtmlText(this.likeCountText, nickname, official);
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                CommentItem.ContentItem item = this.item;
                CommentListViewModel model = viewModel;

                if (model != null && item != null) {
                    CommentResponse.Content content = item.getContent();

                    if (content != null) {
                        // Example: if the content is currently liked, nextLiked is false, so the
                        // event asks to unlike.
                        boolean nextLiked = !content.getLiked();
                        long id = content.getId();

                        UiEvent.LikeableComment.EpisodeComment event = new UiEvent.LikeableComment.EpisodeComment(id, nextLiked);
                        model.getDeps().accept(event);
                    }
                }

                break;
            }
            case 2: {
                CommentItem.ContentItem item = this.item;
                CommentListViewModel model = viewModel;

                if (model != null && item != null) {
                    CommentResponse.Content content = item.getContent();

                    if (content != null) {
                        boolean nextLiked = !content.getLiked();
                        long id = content.getId();

                        UiEvent.LikeableComment.EpisodeComment event = new UiEvent.LikeableComment.EpisodeComment(id, nextLiked);
                        model.getDeps().accept(event);
                    }
                }

                break;
            }
            case 3: {
                CommentItem.ContentItem item = this.item;
                CommentListViewModel model = viewModel;

                if (model != null && item != null) {
                    CommentResponse.Content content = item.getContent();

                    if (content != null) {
                        long id = content.getId();

                        UiEvent.ReplyClicked event = new UiEvent.ReplyClicked(id);
                        model.getDeps().accept(event);
                    }
                }

                break;
            }
            case 4: {
                CommentItem.ContentItem item = this.item;
                CommentListViewModel model = viewModel;

                if (model != null && item != null) {
                    CommentResponse.Content content = item.getContent();

                    if (content != null) {
                        long id = content.getId();
                        boolean mine = content.getMine();
                        String body = content.getBody();
                        CommentResponse.User user = content.getUser();

                        // The detail event needs the user, so a null user drops the tap. The
                        // not-null checks throw, instead of sending the event, if body, username
                        // or nickname is null.
                        if (user != null) {
                            String username = user.getUsername();
                            String nickname = user.getNickname();
                            Intrinsics.checkNotNullParameter(body, "content");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(nickname, "nickname");

                            // The final false argument is the same for every detail event sent
                            // from this row.
                            UiEvent.IdentifiedComment.EpisodeCommentDetail event = new UiEvent.IdentifiedComment.EpisodeCommentDetail(id, mine, body, username, nickname, false);
                            model.getDeps().accept(event);
                        }
                    }
                }

                break;
            }
            case 5: {
                CommentItem.ContentItem item = this.item;
                CommentListViewModel model = viewModel;

                if (model != null && item != null) {
                    CommentResponse.Content content = item.getContent();

                    if (content != null) {
                        long id = content.getId();

                        UiEvent.ReplyClicked event = new UiEvent.ReplyClicked(id);
                        model.getDeps().accept(event);
                    }
                }

                break;
            }
        }
    }

    static {
        // Filled in the static block so it exists before the public constructor passes it to
        // mapBindings.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.flow_counts, 12);
        VIEW_ID_INDEXES.put(R.id.iv_creator_profile_1, 13);
        VIEW_ID_INDEXES.put(R.id.iv_creator_profile_2, 14);
        VIEW_ID_INDEXES.put(R.id.iv_creator_profile_3, 15);
    }
}
