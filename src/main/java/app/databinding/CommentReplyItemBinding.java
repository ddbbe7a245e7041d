/*
 * Holds the views of one comment-reply row (a profile image, four text views and the root
 * constraint layout), plus the parent comment item and list view model a subclass binds into them.
 * The constructor declares no observable fields and only stores the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.widget.VellenorImageView;
import app.comment3.CommentItem;

public abstract class CommentReplyItemBinding extends ViewDataBinding {
    public final AppCompatTextView thirdText;
    public final AppCompatTextView secondText;
    public final VellenorImageView profileImage;
    public final AppCompatTextView firstText;
    public final AppCompatTextView fourthText;
    public final ConstraintLayout container;
    public CommentItem.ParentCommentItem item;
    public CommentReplyListViewModel viewModel;

    /**
     * Arguments map by position: appCompatTextView becomes firstText through appCompatTextView4 as
     * fourthText, so callers must pass the text views in that order.
     */
    public CommentReplyItemBinding(Object obj, View view, ConstraintLayout constraintLayout, VellenorImageView vellenorImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, 0);
        this.profileImage = vellenorImageView;
        this.container = constraintLayout;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
        this.fourthText = appCompatTextView4;
    }
}
