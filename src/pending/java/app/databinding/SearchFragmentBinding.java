/*
 * Base binding for a search result row. It holds a thumbnail and three text views, plus nullable
 * slots for a highlighted search result item and a SearchViewModel. A subclass supplies and binds
 * these values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.search.SearchViewModel;
import com.vellenor.widget.VellenorImageView;

import search.SearchListItem;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  public SearchFragmentBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      @NonNull final VellenorImageView thumbnail,
      @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView subLabelText,
      @NonNull final AppCompatTextView countText) { super(_bindingComponent, _root, 0);
    // The four views are stored as given, and no tag or listener is set here.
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
  public SearchListItem.Result.HighlightedSearchResultItem item;
  /**
   * Like the item, this starts null until a subclass's setVariable assigns it.
   */
  @Nullable
  public SearchViewModel viewModel;
}
