/*
 * Abstract binding base for a title list row. It stores a thumbnail and six text views in public
 * final fields, plus a view model and title data that start null and are not assigned here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.titlelist.flow.TitleListAction;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class TitleListTitleBinding5 extends ViewDataBinding {
  public final VellenorImageView thumbnailView;

  public final AppCompatTextView descriptionView;

  public final AppCompatTextView episodeView;

  public final AppCompatTextView likeCountView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView viewCountView;

  public TitleListTitleViewModel mViewModel;

  public TitleListAction.TitleItems mTitleData;

  /**
   * Parameters map by position, not by name: imageView is stored as thumbnailView,
   * commentCountView as descriptionView and dateView as episodeView.
   */
  public TitleListTitleBinding5(Object _bindingComponent, View _root,
      VellenorImageView imageView, AppCompatTextView commentCountView,
      AppCompatTextView dateView, AppCompatTextView likeCountView, AppCompatTextView subtitleView,
      AppCompatTextView titleView, AppCompatTextView viewCountView) {
    // The 0 is ViewDataBinding's local field count.
    super(_bindingComponent, _root, 0);
    this.thumbnailView = imageView;
    this.descriptionView = commentCountView;
    this.episodeView = dateView;
    this.likeCountView = likeCountView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.viewCountView = viewCountView;
  }
}
