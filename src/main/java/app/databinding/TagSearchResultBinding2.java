/*
 * Base binding for a tag-search result row. It holds the thumbnail, label, sub-label and count
 * views, plus nullable slots for a ListItem.TitleItem and a TagSearchResultViewModel. A subclass
 * fills these in and binds them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tag.TagSearchResultViewModel;
import com.vellenor.widget.VellenorImageView;

import app.search.ListItem;

public abstract class TagSearchResultBinding2 extends ViewDataBinding {
  public TagSearchResultBinding2(@Nullable final Object _bindingComponent,
      @NonNull final View _root,
      @NonNull final VellenorImageView thumbnail, @NonNull final AppCompatTextView labelText,
      @NonNull final AppCompatTextView subLabelText, @NonNull final AppCompatTextView countText) {
    // Zero observed local fields: neither variable is watched for changes here.
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
    this.countText = countText;
  }

  // views
  @NonNull
  public final VellenorImageView thumbnail;
  @NonNull
  public final AppCompatTextView labelText;
  @NonNull
  public final AppCompatTextView subLabelText;
  @NonNull
  public final AppCompatTextView countText;
  // variables
  @Nullable
  public ListItem.TitleItem item;
  /**
   * Both variables start null and stay that way until a subclass assigns them.
   */
  @Nullable
  public TagSearchResultViewModel viewModel;
}
