/*
 * Abstract base for a recent-read episode row. It keeps its title and subtitle views and leaves
 * the view model and the episode item fields for a subclass to assign and bind. It passes 0
 * observed local fields to `ViewDataBinding`, so none of its fields are watched for changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.analytics.event.RecentReadItem;

import com.vellenor.ui.main.MainViewModel;

public abstract class MainBinding6 extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  public MainViewModel mViewModel;

  public RecentReadItem.RecentReadEpisodeItem mPageHandler;

  public MainBinding6(Object _bindingComponent, View _root,
                             androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

}
