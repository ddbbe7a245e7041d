/*
 * Declares the view references and the two bound variables shared by list-item bindings, and
 * leaves the actual binding work to subclasses. The constructor only stores each view the subclass
 * hands in. The two abstract setters are what a subclass implements to take a new viewModel or
 * listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;
import app.taglist.ZenreRexViewCallbacks;
import com.vellenor.widget.VellenorImageView;

/**
 * Base for list-item bindings. The fifteen view references are final and set once; viewModel and
 * listener change only through the subclass setters.
 */
public abstract class BaseListItemBinding extends ViewDataBinding {
  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final VellenorImageView thumbnail;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView metaView;

  public final AppCompatTextView statusView;

  public final View separatorView;

  public final AppCompatTextView labelView;

  public final View footerSeparator;

  public final AppCompatTextView badgeView;

  public final View bottomSeparator;

  /**
   * Unlike the view fields, this field is public and non-final, so it can be reassigned after
   * construction.
   */
  public ZenreRexViewCallbacks viewModel;

  /**
   * Despite its name, listener holds a FeedItem.UserItem, set through setListener.
   */
  public FeedItem.UserItem listener;

  /**
   * Takes every view already located by the subclass. Several parameters share the type View or
   * AppCompatTextView, so a swapped argument still compiles but binds the wrong view.
   */
  public BaseListItemBinding(Object _bindingComponent, View _root,
      View topDivider, View middleDivider, View bottomDivider, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, VellenorImageView thumbnail, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView metaView, AppCompatTextView statusView,
      View separatorView, AppCompatTextView labelView, View footerSeparator,
      AppCompatTextView badgeView, View bottomSeparator) {
    // Passing 0 as the local field count tells ViewDataBinding that this base tracks no observable
    // fields.
    super(_bindingComponent, _root, 0);
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.thumbnail = thumbnail;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.metaView = metaView;
    this.statusView = statusView;
    this.separatorView = separatorView;
    this.labelView = labelView;
    this.footerSeparator = footerSeparator;
    this.badgeView = badgeView;
    this.bottomSeparator = bottomSeparator;
  }

  public abstract void setViewModel(ZenreRexViewCallbacks viewModel);

  public abstract void setListener(FeedItem.UserItem listener);
}
