/*
 * Holds the thumbnail and four text views of an item layout, plus a RankingItem listener and a
 * MainViewModel for a concrete binding to bind. The constructor receives the views in the order
 * thumbnail, count, description, subtitle, title, which differs from the field order below.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import app.analytics.event.RankingItem;

public abstract class MainBinding4 extends ViewDataBinding {
  public final AppCompatTextView countView;

  public final AppCompatTextView descriptionView;

  public final VellenorImageView thumbnailView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public RankingItem mListener;

  public MainViewModel mViewModel;

  public MainBinding4(Object _bindingComponent, View _root,
      VellenorImageView thumbnailView, AppCompatTextView countView,
      AppCompatTextView descriptionView, AppCompatTextView subtitleView,
      AppCompatTextView titleView) {
    // A local field count of 0 means no observable fields are watched at this level.
    super(_bindingComponent, _root, 0);
    this.countView = countView;
    this.descriptionView = descriptionView;
    this.thumbnailView = thumbnailView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
