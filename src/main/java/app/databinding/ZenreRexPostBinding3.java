/*
 * Binds a post's footer: the like icon's selected state, the likes count, the comment button text
 * and a "show comments" count line. It also sets click listeners on the top and bottom containers.
 * Each setter sets its own bit (model 1, next listener 2, prev listener 4), and invalidateAll sets
 * 8. Every mask in executeBindings includes 8, so a full invalidate rebinds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.feed.model.FeedItem;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.ZenreRexResponse;
import ui.binding.ViewBindingAdapters;

public final class ZenreRexPostBinding3 extends BaseTitleInfoBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // line1 and iv_comment have no bindings. They take slots 7 and 8 so that mapBindings
        // returns them.
        sparseIntArray.put(R.id.line1, 7);
        VIEW_ID_MAP.put(R.id.iv_comment, 8);
    }

    public long dirtyFlags;

    public ZenreRexPostBinding3(DataBindingComponent component, View root) {
        // 9 slots: 0 is the root, 1 to 6 are bound views, and 7 and 8 come from VIEW_ID_MAP.
        this(component, root, mapBindings(component, root, 9, null, VIEW_ID_MAP));
    }

    private ZenreRexPostBinding3(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (AppCompatImageView) objs[2], (LinearLayoutCompat) objs[1], (LinearLayoutCompat) objs[4], (View) objs[7], (AppCompatTextView) objs[3], (AppCompatTextView) objs[6], (AppCompatTextView) objs[5]);
        this.dirtyFlags = -1;

        this.iconView.setTag(null);
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 25 sets the model, 27 the next listener and 5 the prev listener. Any other id returns
        // false.
        if (25 == variableId) {
            setModel((FeedItem.PostEntry) variable);
        } else if (27 == variableId) {
            setNextClickListener((View.OnClickListener) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setPrevClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public final void setPrevClickListener(View.OnClickListener prevClickListener) {
        this.mPrevClickListener = prevClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setModel(FeedItem.PostEntry model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setNextClickListener(View.OnClickListener nextClickListener) {
        this.mNextClickListener = nextClickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        long prevListenerDirty;
        ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post postData = null;

        boolean liked = false;
        int commentsCount = 0;

        String likesCountDecimal = null;

        String showCommentCountText = null;
        String commentCountText = null;
        boolean isMoreThanOneComments = false;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FeedItem.PostEntry postItem = this.mModel;
        View.OnClickListener postItemClickListener = this.mNextClickListener;
        View.OnClickListener searchClickListener = this.mPrevClickListener;

        // 9 is bits 1 and 8: the model changed or a full invalidate.
        long modelDirty = 9L & flags;

        if (modelDirty != 0) {
            if (postItem != null) {
                postData = postItem.post;
            }

            if (postData != null) {
                liked = postData.getLiked();
                commentsCount = postData.getCommentsCount();
                commentCountText = postData.commentCountDecimal();
                likesCountDecimal = postData.likesCountDecimal();
            }

            // True only above 2 comments. With 3 comments the button reads show-all and the count
            // line shows. With 2, the button reads write-comment and the count line is hidden.
            isMoreThanOneComments = commentsCount > 2;

            // Built even without post data, in which case a null count is passed to the format
            // string.
            showCommentCountText = this.countView.getResources()
                    .getString(R.string.zenrerex_post_show_comment_count, commentCountText);

            if (modelDirty != 0) {
                // Records the branch on the local copy: 32 for more than two comments, 16
                // otherwise.
                flags |= isMoreThanOneComments ? 32L : 16L;
            }

            int commentButtonTextRes = isMoreThanOneComments ? R.string.zenrerex_post_show_all_comment : R.string.comment_write_button_text;

            String viewAllCommentText = this.subtitleView.getResources().getString(commentButtonTextRes);

            // From here on the two variables hold the likes count and the comment button text.
            commentCountText = likesCountDecimal;
            likesCountDecimal = viewAllCommentText;
        }

        // 10 is bits 2 and 8, and 12 is bits 4 and 8, so each listener is set again on its own
        // change or on a full invalidate.
        long nextListenerDirty = 10L & flags;
        prevListenerDirty = 12L & flags;

        if ((9L & flags) != 0) {
            // The like icon is shown selected when the post is liked.
            this.iconView.setSelected(liked);

            // titleView gets the likes count and subtitleView the comment button text.
            this.titleView.setText(commentCountText);
            this.subtitleView.setText(likesCountDecimal);
            ViewBindingAdapters.setVisible(countView, isMoreThanOneComments);
            this.countView.setText(showCommentCountText);
        }

        if (nextListenerDirty != 0) {
            // The next listener goes on the top container and the prev listener on the bottom
            // container.
            this.topContainer.setOnClickListener(postItemClickListener);
        }

        if (prevListenerDirty != 0) {
            this.bottomContainer.setOnClickListener(searchClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops any other pending bits. Every mask still passes, so every view is
            // bound again.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
