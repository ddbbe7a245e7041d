/*
 * Declares the views of an episode layout for a subclass to bind: the title, thumbnail and count
 * views are fixed at construction, and the item and view model are public fields set afterward.
 * The super call passes zero as the count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import app.episode.DetailItem;

public abstract class EpisodeBinding10 extends ViewDataBinding {

  public final AppCompatTextView titleView;

  public final VellenorImageView thumbnailView;

  public final AppCompatTextView countView;

  public DetailItem.CommentContentItem episodeItem;

  public EpisodeViewModel viewModel;

  public EpisodeBinding10(View _root, AppCompatTextView titleView, AppCompatTextView countView,
      VellenorImageView thumbnailView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.countView = countView;
  }
}
