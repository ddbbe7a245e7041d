/*
 * Declares the views, the bound model and two click listeners of a title-info layout, and leaves
 * data binding to subclasses. The constructor only stores the views the subclass passes in. The
 * three abstract setters are how a subclass takes new values for mModel and the two listeners.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;

public abstract class BaseTitleInfoBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final LinearLayoutCompat topContainer;

  public final LinearLayoutCompat bottomContainer;

  public final View divider;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView countView;

  /**
   * Unlike the views, these three fields are non-final and can be replaced after construction.
   */
  public FeedItem.PostEntry mModel;

  public View.OnClickListener mPrevClickListener;

  public View.OnClickListener mNextClickListener;

  public BaseTitleInfoBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, LinearLayoutCompat topContainer,
      LinearLayoutCompat bottomContainer, View divider, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView countView) {
    // A local field count of 0 means this base tracks no observable fields itself.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public abstract void setModel(FeedItem.PostEntry model);

  public abstract void setPrevClickListener(View.OnClickListener prevClickListener);

  public abstract void setNextClickListener(View.OnClickListener nextClickListener);
}
