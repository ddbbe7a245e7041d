/*
 * Binds one comment row. A comment and two click listeners come in through setters or setVariable;
 * each setter marks a bit in dirtyFlags and requests a rebind. executeBindings later copies into
 * the views only the parts whose bits are set. The name and image views share the reply listener,
 * the whole row takes the like listener, and the comment supplies nickname, profile image, date
 * text and body. dirtyFlags is guarded by this object's lock because setters write it while
 * executeBindings reads and clears it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Comment;
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.User;
import com.vellenor.widget.VellenorImageView;
import ui.binding.ViewBindingAdapters;

public final class CommentItemBinding2 extends CommentItemBinding {
  public final ConstraintLayout containerLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 32, the
   * full-rebind bit.
   */
  public long dirtyFlags = -1L;

  /**
   * Slot 3 of the mapped views; executeBindings writes the comment's date text into it.
   */
  public final AppCompatTextView mboundView3;

  public CommentItemBinding2(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the layout tree and returns an array of 5 slots, one per tagged view,
    // which the private constructor unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }

  private CommentItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(view, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (VellenorImageView)bindings[1], bindingComponent);
    // The layout tags were only needed by mapBindings to locate these views, so they are cleared
    // here.
    this.nameView.setTag(null);
    imageView.setTag(null);
    this.containerLayout = (ConstraintLayout)bindings[0];
    this.containerLayout.setTag(null);
    this.mboundView3 = (AppCompatTextView)bindings[3];
    this.mboundView3.setTag(null);
    contentView.setTag(null);
    // Storing the binding under R.id.dataBinding lets code holding only the root view look this
    // binding up again.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Ids 36, 25 and 5 route to the reply-listener, comment and like-listener setters. An id with
    // no branch returns false, telling the caller this layout has no such variable.
    boolean variableSet = true;
    if (36 == variableId) {
      setReplyClickListener((View.OnClickListener) variable);
    }
    else if (25 == variableId) {
      setComment((Comment) variable);
    }
    else if (5 == variableId) {
      setLikeClickListener((View.OnClickListener) variable);
    }
    else if (6 == variableId) {
      final Integer index = (Integer) variable;
    }
    else if (23 == variableId) {
      final Boolean flag = (Boolean) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLikeClickListener(View.OnClickListener LikeClickListener) {
    this.mLikeClickListener = LikeClickListener;
    // Bit 4 selects only the row-container listener update in executeBindings.
    synchronized(this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void updateLikeState() {
  }

  @Override
  public final void updateReplyState() {
  }

  @Override
  public final void setComment(Comment Comment) {
    this.mComment = Comment;
    synchronized(this) {
      // Bit 2 makes executeBindings re-read every comment field.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public final void setReplyClickListener(View.OnClickListener ReplyClickListener) {
    this.mReplyClickListener = ReplyClickListener;
    synchronized(this) {
      // Bit 1 refreshes the listener on the name and image views.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step. A setter that runs during this pass
    // therefore sets fresh bits and requests its own rebind, and its change is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener replyClickListener = this.mReplyClickListener;

    String commentDateText = null;
    String commentBody = null;
    String commentUserNickname = null;
    String commentUserProfileImageUrl = null;
    View.OnClickListener likeClickListener = this.mLikeClickListener;

    Comment comment = this.mComment;

    boolean commentUserOfficial = false;
    // flag 1: reply listener, flag 2: comment, flag 4: like listener, flag 32: full rebind
    final long dirtyFlagsAndLiteral33 = dirtyFlags & 33;
    // Each mask pairs one variable bit with 32, so a full rebind updates everything. For example,
    // setComment alone leaves flags at 2: 2 & 33 = 0 and 2 & 34 = 2, so only the text and image
    // views change.
    final long dirtyFlagsAndLiteral34 = dirtyFlags & 34;
    if (dirtyFlagsAndLiteral34 != 0) {


        // With a null comment, or a comment without a user, the strings stay null and the official
        // flag stays false. Those defaults are still written to the views.
        if (comment != null) {
          // read comment.getBody()
          commentBody = comment.getBody();
          // read comment.dateText()
          commentDateText = comment.dateText();
          // read comment.user
          final User commentUser = comment.getUser();


          if (commentUser != null) {
            // read comment.user.getNickname()
            commentUserNickname = commentUser.getNickname();
            // read comment.user.getProfileImageUrl()
            commentUserProfileImageUrl = commentUser.getProfileImageUrl();
            // read comment.user.getOfficial()
            commentUserOfficial = commentUser.getOfficial();
          }
        }
      
    }
    else {
      commentDateText = null;
      commentBody = null;
    }
    final long dirtyFlagsAndLiteral36 = dirtyFlags & 36;
    if (dirtyFlagsAndLiteral33 != 0) {

      // The same reply listener goes on both the name and the profile image.
      this.nameView.setOnClickListener(replyClickListener);
      this.imageView.setOnClickListener(replyClickListener);
    }
    if (dirtyFlagsAndLiteral34 != 0) {

      ViewBindingAdapters.setHtmlText(this.nameView, commentUserNickname, commentUserOfficial);
      // Loads the profile image URL, which may be null, into the image view with the circular
      // comment-profile border.
      ViewBindingAdapters.loadImage(this.imageView, commentUserProfileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0F);
      this.mboundView3.setText(commentDateText);
      this.contentView.setText(commentBody);
    }
    if (dirtyFlagsAndLiteral36 != 0) {

      // The like listener is attached to the whole row container.
      this.containerLayout.setOnClickListener(likeClickListener);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial full-rebind bit, means executeBindings still has work
      // to do.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR, since bit 32 alone already covers every view.
      dirtyFlags = 32L;
    }
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This layout registers no observable fields, so no field change can mark it dirty.
    return false;
  }

}
