/*
 * Declares the views of one comment row and two bound variables, the list view model and a content
 * item, as public fields that a generated subclass fills in and reads when it binds. The
 * constructor takes the views from that subclass. Passing 0 to the superclass means this layout
 * observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.CommentItem;

import com.vellenor.ui.commentlist.CommentListViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorWrapTextView;

public abstract class CommentListBinding2 extends ViewDataBinding {

   public final ConstraintLayout commentItemLayout;
   public final VellenorImageView contentImage;
   public final VellenorWrapTextView contentText;
   public final AppCompatTextView dateText;
   public final LinearLayoutCompat layoutComment;
   public final AppCompatTextView likeCountText;
   public final AppCompatTextView nicknameText;
   public final AppCompatImageView profileImage;
   public final AppCompatImageView menuImage;
   /**
    * Unlike the view fields, the view model and item are not final. They stay null until assigned
    * after construction and can be replaced before any rebind.
    */
   public CommentListViewModel viewModel;
   public CommentItem.ContentItem item;

   public CommentListBinding2(Object bindingComponent, View root, LinearLayoutCompat layoutComment,
         ConstraintLayout commentItemLayout, AppCompatImageView profileImage, AppCompatImageView menuImage,
         VellenorImageView contentImage, VellenorWrapTextView contentText, AppCompatTextView nicknameText,
         AppCompatTextView dateText, AppCompatTextView likeCountText) {
      super(bindingComponent, root, 0);
      this.layoutComment = layoutComment;
      this.commentItemLayout = commentItemLayout;
      this.profileImage = profileImage;
      this.menuImage = menuImage;
      this.contentImage = contentImage;
      this.contentText = contentText;
      this.nicknameText = nicknameText;
      this.dateText = dateText;
      this.likeCountText = likeCountText;
   }
}
