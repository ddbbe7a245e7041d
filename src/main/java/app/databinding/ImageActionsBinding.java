/*
 * Abstract data binding for a post entry row. It holds six view references: two image views, a
 * custom image view and three text views. Its four nullable variables are the post entry, a
 * selected flag and two click listeners, and each has an abstract setter for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;
import com.vellenor.widget.VellenorImageView;

public abstract class ImageActionsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final VellenorImageView image;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @Nullable public OnClickListener firstClickListener;

  @Nullable public OnClickListener secondClickListener;

  @Nullable public FeedItem.PostEntry item;

  @Nullable public Boolean selected;

  /**
   * The component object comes first here, and the views follow in arrow, icon, image, count,
   * subtitle, title order, which differs from the field declaration order.
   */
  public ImageActionsBinding(
      Object object,
      View view,
      AppCompatImageView arrow,
      AppCompatImageView icon,
      VellenorImageView image,
      AppCompatTextView countText,
      AppCompatTextView subtitleText,
      AppCompatTextView titleText) {

    // The zero tells the superclass that this binding observes no local fields.
    super(object, view, 0);
    this.arrow = arrow;
    this.icon = icon;
    this.image = image;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setItem(@Nullable FeedItem.PostEntry item);

  public abstract void setFirstClickListener(@Nullable OnClickListener firstClickListener);

  public abstract void setSecondClickListener(@Nullable OnClickListener secondClickListener);
}
