/*
 * Binds one reply row of a comment reply list. setVariable stores the reply item (id 25) or the
 * CommentReplyListViewModel (id 56) and sets a dirty bit. executeBindings later turns the reply's
 * content into texts, images, visibility and a background. The three ClickListeners route taps
 * back through onClick to the view model's UI event stream. Bit 1 means the item changed, bit 2
 * the view model, bit 4 a full invalidation; the bits are read and cleared under the object's
 * lock. The view model is read only at click time, so changing it alone redraws nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.UiEvent;
import app.comment3.CommentItem;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import ui.binding.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorWrapTextView;

import java.util.List;

public final class CommentItemBinding4 extends CommentReplyListItemBinding implements ClickHandler {
    /**
     * Each callback carries the id that onClick switches on: mCallback4 is built with id 1
     * (detail), mCallback2 with 2 and mCallback3 with 3 (both send a like event).
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    /**
     * Pending-rebind bitmask: 1 = reply item set, 2 = view model set, 4 = everything invalidated;
     * zero means the views match the variables.
     */
    public long mDirtyFlags;
    public final AppCompatTextView tvDate;
    public final AppCompatImageView ivOwnerCreatorLiked;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the array
     * mapBindings returns; slots 0–9 hold the tagged views instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flow_counts, 10);
        sViewsWithIds.put(R.id.iv_creator_profile_1, 11);
        sViewsWithIds.put(R.id.iv_creator_profile_2, 12);
        sViewsWithIds.put(R.id.iv_creator_profile_3, 13);
    }

    public CommentItemBinding4(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills 14 slots, which the private constructor
        // then casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private CommentItemBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[8], (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[4], (VellenorImageView) objArr[1], (VellenorWrapTextView) objArr[5], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[2]);
        Flow flowCounts = (Flow) objArr[10];
        VellenorImageView ivCreatorProfile1 = (VellenorImageView) objArr[11];
        VellenorImageView ivCreatorProfile2 = (VellenorImageView) objArr[12];
        VellenorImageView ivCreatorProfile3 = (VellenorImageView) objArr[13];
        this.mDirtyFlags = -1;
        // Clearing each tag drops the marker mapBindings used to find the view, leaving the tag
        // free.
        this.layout.setTag(null);
        this.profileImage.setTag(null);
        this.replyIcon.setTag(null);
        this.thumbnail.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        this.tvDate = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[9];
        this.ivOwnerCreatorLiked = appCompatImageView;
        appCompatImageView.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Sets the flags to 4, so the first pass binds every item-driven view (with nulls if no
        // item is set yet) and attaches the click listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Id 25 is the reply item and 56 the view model; any other id returns false so the caller
        // knows this binding has no such variable. Each accepted set ORs in its own bit before
        // requesting a rebind, so several sets before one frame collapse into a single
        // executeBindings pass.
        if (25 == i) {
            this.mCommentItem = (CommentItem.ReplyItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.mViewModel = (CommentReplyListViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int i) {
        boolean hasViewModel = false;
        int hasContent = 0;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    CommentItem.ReplyItem replyItem = this.mCommentItem;
                    CommentReplyListViewModel commentReplyListViewModel = this.mViewModel;
                    if (commentReplyListViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel && replyItem != null) {
                        CommentResponse.Content content = replyItem.getContent();
                        if (content != null) {
                            hasContent = 1;
                        }
                        if (hasContent != 0) {
                            // The event carries the opposite of the current liked flag, so a reply
                            // with liked = true sends like = false.
                            boolean like = !content.getLiked();
                            long id = content.getId();
                            UiEvent.LikeableComment.EpisodeComment request = new UiEvent.LikeableComment.EpisodeComment(id, like);
                            commentReplyListViewModel.getUiEvents().accept(request);
                        }
                    }
                }
            } else {
                CommentItem.ReplyItem replyItem2 = this.mCommentItem;
                CommentReplyListViewModel commentReplyListViewModel2 = this.mViewModel;
                if (commentReplyListViewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel && replyItem2 != null) {
                    CommentResponse.Content content2 = replyItem2.getContent();
                    if (content2 != null) {
                        hasContent = 1;
                    }
                    if (hasContent != 0) {
                        boolean like = !content2.getLiked();
                        long id = content2.getId();
                        UiEvent.LikeableComment.EpisodeComment request = new UiEvent.LikeableComment.EpisodeComment(id, like);
                        commentReplyListViewModel2.getUiEvents().accept(request);
                    }
                }
            }
        } else {
            CommentItem.ReplyItem replyItem3 = this.mCommentItem;
            CommentReplyListViewModel commentReplyListViewModel3 = this.mViewModel;
            if (commentReplyListViewModel3 != null) {
                hasViewModel = true;
            }
            if (hasViewModel && replyItem3 != null) {
                CommentResponse.Content content3 = replyItem3.getContent();
                if (content3 != null) {
                    long id = content3.getId();
                    boolean mine = content3.getMine();
                    String body = content3.getBody();
                    CommentResponse.User user = content3.getUser();
                    // A reply whose content has no user sends no detail event.
                    if (user != null) {
                        String username = user.getUsername();
                        String nickname = user.getNickname();
                        UiEvent.IdentifiedComment.EpisodeCommentDetail show = new UiEvent.IdentifiedComment.EpisodeCommentDetail(id, mine, body, username, nickname, true);
                        commentReplyListViewModel3.getUiEvents().accept(show);
                    }
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setVariable that
            // lands during binding sets fresh bits and schedules another pass instead of being
            // lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommentItem.ReplyItem replyItem = this.mCommentItem;
        // Bit 1 (item) or bit 4 (invalidate) decides whether the content-driven views are
        // recomputed; for example, flags of 2 alone give 2 & 5 = 0, so nothing is redrawn.
        long j2 = j & 5;
        String nickname = null;
        List<CommentResponse.OwnerCreator> list = null;
        String dateText;
        String likeText;
        boolean liked;
        boolean hasOwnerCreatorLikes;
        CharSequence textWithBadge;
        String profileImageUrl;
        Drawable background;
        boolean official;
        if (j2 != 0) {
            CommentResponse.Content content;
            if (replyItem != null) {
                content = replyItem.getContent();
            } else {
                content = null;
            }
            String body;
            CommentResponse.User user;
            boolean writtenByOwnerCreator;
            List<Badge> badges;
            // With no item or no content every value falls back to null or false, so the row is
            // bound with empty values rather than throwing.
            if (content != null) {
                dateText = content.dateText();
                list = content.getLikedOwnerCreators();
                body = content.getBody();
                likeText = content.likeText();
                user = content.getUser();
                writtenByOwnerCreator = content.getWrittenByOwnerCreator();
                badges = content.getBadges();
                liked = content.getLiked();
            } else {
                badges = null;
                dateText = null;
                list = null;
                body = null;
                likeText = null;
                user = null;
                liked = false;
                writtenByOwnerCreator = false;
            }
            if (j2 != 0) {
                j |= writtenByOwnerCreator ? 16 : 8;
            }
            // A null list counts as non-empty here: isEmpty stays false, so hasOwnerCreatorLikes
            // becomes true and setProfileImages receives null. An empty list gives false and hides
            // both views.
            boolean isEmpty = list != null ? list.isEmpty() : false;
            if (user != null) {
                official = user.getOfficial();
                profileImageUrl = user.getProfileImageUrl();
                nickname = user.getNickname();
            } else {
                profileImageUrl = null;
                official = false;
            }
            // Replies written by the owner creator get bg_comment_owner_content and all others get
            // bg_comment_user_content; the drawable is resolved against the content view's
            // context.
            background = AppCompatResources.getDrawable(this.contentText.getContext(), writtenByOwnerCreator ? R.drawable.bg_comment_owner_content : R.drawable.bg_comment_user_content);
            // Body text and badge list are merged into one CharSequence by Badge.textWithBadge,
            // which receives null for both when there is no content.
            textWithBadge = Badge.textWithBadge(body, badges);
            hasOwnerCreatorLikes = !isEmpty;
        } else {
            nickname = null;
            textWithBadge = null;
            dateText = null;
            background = null;
            likeText = null;
            profileImageUrl = null;
            liked = false;
            official = false;
            hasOwnerCreatorLikes = false;
        }
        if ((j & 5) != 0) {
            // The layout and ivOwnerCreatorLiked share one visibility flag, and the liked
            // creators' images are bound into that same layout.
            ViewBindingAdapters.setVisible(this.layout, hasOwnerCreatorLikes);
            ViewBindingAdapters.setProfileImages(this.layout, list);
            // profileImage shows the liked state through its selected state; thumbnail receives
            // the user's profile image URL with a circular comment-profile border.
            this.profileImage.setSelected(liked);
            ViewBindingAdapters.loadImage(this.thumbnail, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0f);
            this.tvDate.setText(dateText);
            ViewBindingAdapters.setVisible(this.ivOwnerCreatorLiked, hasOwnerCreatorLikes);
            this.contentText.setBackground(background);
            this.contentText.setText(textWithBadge);
            // nameText gets the like text, and dateText gets the nickname rendered as HTML
            // together with the official flag.
            this.nameText.setText(likeText);
            ViewBindingAdapters.setHtmlText(this.dateText, nickname, official);
        }
        // Listeners are attached only on a full invalidation (bit 4). They read the item and view
        // model at click time, so later setVariable calls need not reattach them.
        if ((j & 4) != 0) {
            this.profileImage.setOnClickListener(this.mCallback2);
            this.replyIcon.setOnClickListener(this.mCallback4);
            this.nameText.setOnClickListener(this.mCallback3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 4 left by invalidateAll, means a rebind is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: the item and view-model bits are dropped because bit 4
            // alone already triggers both the content views and the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }
}
