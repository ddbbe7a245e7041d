/*
 * Declares the views and variables of a comment row; a concrete subclass supplies the setters and
 * the like and reply state updates. The layout's content text, name text and image view reach this
 * class through the constructor. The comment and the like and reply click listeners are kept in
 * the fields below for the subclass's bindings to read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.data.remote.model.response.ZenreRexResponse;
import com.vellenor.widget.VellenorImageView;

public abstract class CommentItemBinding extends ViewDataBinding {
  public final AppCompatTextView contentView;

  public final VellenorImageView imageView;

  public final AppCompatTextView nameView;

  public ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Comment mComment;

  public View.OnClickListener mLikeClickListener;

  public View.OnClickListener mReplyClickListener;

  /**
   * Subclasses must pass root, content text, name text, image view and then the binding component,
   * which is a different order from the super call.
   */
  public CommentItemBinding(View _root, AppCompatTextView contentView,
      AppCompatTextView nameView, VellenorImageView imageView, Object _bindingComponent) {
    // A local field count of 0 means no observable fields are watched at this level.
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  public abstract void setLikeClickListener(View.OnClickListener likeClickListener);

  public abstract void updateLikeState();

  public abstract void updateReplyState();

  public abstract void setComment(ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Comment comment);

  public abstract void setReplyClickListener(View.OnClickListener replyClickListener);
}
