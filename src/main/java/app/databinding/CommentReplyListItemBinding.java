/*
 * Abstract data-binding holder for one reply row: a subclass passes in the row's container, images
 * and text views, then binds them from the two variable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.comment3.CommentItem;
import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorWrapTextView;

public abstract class CommentReplyListItemBinding extends ViewDataBinding {

  public final ConstraintLayout layout;

  public final AppCompatImageView profileImage;

  public final AppCompatImageView replyIcon;

  public final VellenorImageView thumbnail;

  public final VellenorWrapTextView contentText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView dateText;

  /**
   * Plain public field. Assigning it calls nothing, so the views change only when a subclass's
   * binding code reads it.
   */
  public CommentItem.ReplyItem mCommentItem;

  public CommentReplyListViewModel mViewModel;

  public CommentReplyListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, AppCompatImageView profileImage, AppCompatImageView replyIcon,
      VellenorImageView thumbnail, VellenorWrapTextView contentText,
      AppCompatTextView nameText, AppCompatTextView dateText) {
    // Zero local observable fields: this holder watches no LiveData or observable objects of its
    // own.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.profileImage = profileImage;
    this.replyIcon = replyIcon;
    this.thumbnail = thumbnail;
    this.contentText = contentText;
    this.nameText = nameText;
    this.dateText = dateText;
  }
}
