/*
 * Binds one comment in a cut's comment list: a like animation, a reply icon, a profile image, and
 * body and nickname text on a bubble background. Views are filled only from the
 * CutCommentListItem. The EpisodeViewModel is read at click time, when three ClickListener objects
 * call onClick with ids 1, 2 and 3. The handlers then build actions from the item's content and
 * dispatch them. Setting the item or the view model sets a dirty bit, and n later consumes the
 * bits.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.UiEvent;
import app.comment4.CommentAction;
import app.comment4.CutCommentListItem;
import bindingadapters.TextBindingAdapters;
import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;
import com.vellenor.data.remote.model.common.Position;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import listeners.ClickListener;
import ui.binding.ViewBindingAdapters;
import util.ColorUtils;

public final class CommentItemBinding6 extends EpisodeBinding11 implements ClickListener.ClickHandler {

    public final ConstraintLayout rootLayout;
    public final ClickListener rootClickListener;
    public final ClickListener replyClickListener;
    public final ClickListener likeClickListener;
    /**
     * Bit 1 is the item, bit 2 the view model, and bit 4 the full invalidation from s. Bits 8 and
     * 16 are set inside n from isMine. The initial -1 is replaced by s in the constructor.
     */
    public long dirtyFlags = -1L;

    public CommentItemBinding6(androidx.databinding.c_2 databindingComponent, View root) {
        // Six view slots are mapped. Slot 0 is the root ConstraintLayout and the other five go to
        // the superclass.
        this(databindingComponent, root, ViewDataBinding.u(databindingComponent, root, 6, null, null));
    }

    private CommentItemBinding6(androidx.databinding.c_2 databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, (LottieAnimationView) bindings[5], (AppCompatImageView) bindings[4], (VellenorImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        lottieView.setTag(null);
        icon.setTag(null);
        image.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids are the values onClick switches on: 3 for like on lottieView, 1 for the root,
        // and 2 for reply on icon, as wired in n.
        likeClickListener = new ClickListener(this, 3);
        rootClickListener = new ClickListener(this, 1);
        replyClickListener = new ClickListener(this, 2);
        // This runs after the listeners are assigned, so the pass that wires them finds them set.
        s();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        // Id 25 goes to setItem and id 56 to setViewModel. Any other id returns false.
        if (25 == variableId) {
            setItem((CutCommentListItem) variable);
        } else {
            if (56 != variableId) {
                return false;
            }
            setViewModel((EpisodeViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setItem(CutCommentListItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 lies in mask 5, so the next pass of n rebuilds all item-driven views.
            dirtyFlags |= 1L;
        }
        k(25);
        x();
    }

    @Override
    public final void setViewModel(EpisodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in neither mask used by n, so a new view model changes no view. It only
            // changes where click actions are dispatched.
            dirtyFlags |= 2L;
        }
        k(56);
        x();
    }

    @Override
    public final void onClick(int id) {
        // Id 1 comes from the root click and dispatches ReloadComments on rewardState. With no
        // view model, nothing happens.
        if (id == 1) {
            EpisodeViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.rewardState.dispatch(CommentAction.ReloadComments.INSTANCE);
            }
        } else {
            if (id == 2) {
                CutCommentListItem item = this.item;
                EpisodeViewModel viewModel = this.viewModel;
                // Every piece is required. A missing view model, item, content, position or user
                // drops the tap without dispatching.
                if (viewModel != null && item != null) {
                    CommentResponse.Content content = item.content;
                    if (content != null) {
                        long cid = content.getId();
                        boolean isMine = content.getMine();
                        int currentCutPosition = item.cutPosition;
                        Position pos = content.getPosition();
                        if (pos != null) {
                            float posY = pos.getY();
                            String body = content.getBody();
                            CommentResponse.User user = content.getUser();
                            if (user != null) {
                                String username = user.getUsername();
                                String nickname = user.getNickname();
                                UiEvent.IdentifiedComment.ReplyTapped replyTapped = new UiEvent.IdentifiedComment.ReplyTapped(cid, isMine, currentCutPosition, posY, body, username, nickname);
                                viewModel.viewerState.dispatch(replyTapped);
                            }
                        }
                    }
                }
            } else if (id == 3) {
                CutCommentListItem item = this.item;
                EpisodeViewModel viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    CommentResponse.Content content = item.content;
                    if (content != null) {
                        // The action carries the toggled state: a comment whose getLiked() is true
                        // sends false, and an unliked one sends true.
                        boolean isCommentLike = !content.getLiked();
                        long cid = content.getId();
                        int currentCutPosition = item.cutPosition;
                        Position position = content.getPosition();
                        if (position != null) {
                            float positionY = position.getY();
                            // As in the reply branch, a missing position drops the tap, but no
                            // user is needed here.
                            UiEvent.LikeableComment.CutComment cutComment = new UiEvent.LikeableComment.CutComment(positionY, currentCutPosition, cid, isCommentLike);
                            viewModel.viewerState.dispatch(cutComment);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void n() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CutCommentListItem item = this.item;
        // Mask 5 is bits 1 and 4, so item views are rebuilt when the item changed or after s.
        long itemDirty = dirtyFlags2 & 5L;
        boolean isLiked = false;
        String nickName = null;
        String body;
        Drawable backgroundLayout;
        boolean isOfficial;
        String profileImageUrl;
        if (itemDirty != 0L) {
            CommentResponse.Content comment;
            if (item != null) {
                comment = item.content;
            } else {
                comment = null;
            }
            CommentResponse.User user;
            boolean liked;
            boolean isMine;
            // A null item or null content gives a null body and false for both liked and isMine.
            if (comment != null) {
                body = comment.getBody();
                user = comment.getUser();
                liked = comment.getLiked();
                isMine = comment.getMine();
            } else {
                isMine = false;
                liked = false;
                body = null;
                user = null;
            }
            if (itemDirty != 0L) {
                dirtyFlags2 |= isMine ? 16L : 8L;
            }
            boolean official = false;
            // With no user, the profile image URL and nickname stay null and official stays false.
            if (user != null) {
                official = user.getOfficial();
                profileImageUrl = user.getProfileImageUrl();
                nickName = user.getNickname();
            } else {
                profileImageUrl = null;
            }
            // Example: a comment whose getMine() is true gets cloud_box_my. Every other comment,
            // including a missing one, gets cloud_box_normal.
            if (isMine) {
                backgroundLayout = ColorUtils.getDrawable(rootLayout.getContext(), R.drawable.cloud_box_my);
            } else {
                backgroundLayout = ColorUtils.getDrawable(rootLayout.getContext(), R.drawable.cloud_box_normal);
            }
            isOfficial = official;
            isLiked = liked;
        } else {
            isOfficial = false;
            backgroundLayout = null;
            body = null;
            profileImageUrl = null;
        }
        // Bit 4 comes only from s, so click listeners are attached on the pass after it, not on
        // every item change.
        if ((dirtyFlags2 & 4L) != 0L) {
            lottieView.setOnClickListener(this.likeClickListener);
            icon.setOnClickListener(this.replyClickListener);
            rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((dirtyFlags2 & 5L) != 0L) {
            // The lottieView selected state mirrors the liked flag, and setHtmlText receives the
            // official flag together with the nickname.
            lottieView.setSelected(isLiked);
            ViewBindingAdapters.loadImage(image, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0F);
            rootLayout.setBackground(backgroundLayout);
            TextBindingAdapters.setText(titleText, body);
            ViewBindingAdapters.setHtmlText(subtitleText, nickName, isOfficial);
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            // Reports pending work while any dirty bit is set, including bit 2, which n does not
            // use for views.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        x();
    }

    @Override
    public final boolean v(int localFieldId, int index, Object variable) {
        // No observable fields are tracked, so every field change is reported as not handled.
        return false;
    }
}
