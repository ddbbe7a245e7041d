package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.titlelist.TitleListItem;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.widget.VellenorImageView;

/**
 * Title row of a title list: an image and six text views. Both variables start null and nothing in
 * this class sets them.
 */
public abstract class TitleListTitleBinding5 extends ViewDataBinding {
  public final VellenorImageView imageView;

  public final AppCompatTextView commentCountView;

  public final AppCompatTextView dateView;

  public final AppCompatTextView likeCountView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView viewCountView;

  public TitleListTitleViewModel mViewModel;

  public TitleListItem.ClosableTitleItem mTitleData;

  public TitleListTitleBinding5(Object _bindingComponent, View _root,
      VellenorImageView imageView, AppCompatTextView commentCountView,
      AppCompatTextView dateView, AppCompatTextView likeCountView, AppCompatTextView subtitleView,
      AppCompatTextView titleView, AppCompatTextView viewCountView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.commentCountView = commentCountView;
    this.dateView = dateView;
    this.likeCountView = likeCountView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.viewCountView = viewCountView;
  }
}
