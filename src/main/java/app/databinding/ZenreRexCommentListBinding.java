/*
 * Abstract binding for a comment row that stores the like and reply icons, profile image, content,
 * date and count views handed to its constructor. It also exposes slots for the list view model
 * and a CommentItem.ContentItem, which subclasses bind to those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorWrapTextView;
import app.comment.viewmodel.CommentItem;

public abstract class ZenreRexCommentListBinding extends ViewDataBinding {

    public final AppCompatImageView likeIconView;
    public final AppCompatImageView replyIconView;
    public final VellenorImageView profileImageView;
    public final VellenorWrapTextView contentTextView;
    public final AppCompatTextView dateTextView;
    public final AppCompatTextView countTextView;
    public ZenreRexCommentListViewModel mViewModel;
    public CommentItem.ContentItem mListAdapter;

    public ZenreRexCommentListBinding(Object bindingComponent, View root, AppCompatImageView likeIconView,
            AppCompatImageView replyIconView, VellenorImageView profileImageView,
            VellenorWrapTextView contentTextView, AppCompatTextView dateTextView,
            AppCompatTextView countTextView) {
        // The trailing 0 tells ViewDataBinding that no local fields are observed at this level, so
        // no LiveData listener slots are allocated here.
        super(bindingComponent, root, 0);
        this.likeIconView = likeIconView;
        this.replyIconView = replyIconView;
        this.profileImageView = profileImageView;
        this.contentTextView = contentTextView;
        this.dateTextView = dateTextView;
        this.countTextView = countTextView;
    }
}
