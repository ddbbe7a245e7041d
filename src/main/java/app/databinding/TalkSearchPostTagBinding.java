package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.extensions.TextFormatter;
import app.zenrerex.search.SearchListItem;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.PostTagResponse;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

/**
 * Binds a post tag row of the talk search's results (item_zenrerex_integrated_search_post_tag):
 * slot 1 "#" and the tag's name, slot 2 its compact post count; a tap hands the tag's name to the
 * view model. Bits: 1 item, 2 view model, 4 full refresh.
 */
public final class TalkSearchPostTagBinding extends TalkSearchRowBinding<SearchListItem.PostTagItem, ZenreRexIntegratedSearchViewModel> {
  public final ConstraintLayout rootLayout;
  public final AppCompatTextView titleText;
  public final AppCompatTextView countText;

  public TalkSearchPostTagBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TalkSearchPostTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, SearchListItem.PostTagItem.class, ZenreRexIntegratedSearchViewModel.class);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    titleText = (AppCompatTextView) bindings[1];
    titleText.setTag(null);
    countText = (AppCompatTextView) bindings[2];
    countText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected View clickableView() {
    return rootLayout;
  }

  @Override
  protected void bindItem() {
    PostTagResponse postTag = item != null ? item.getPostTags() : null;
    String name = postTag != null ? postTag.getName() : null;
    int postCount = postTag != null ? postTag.getPostCount() : 0;
    TextViewBindingAdapter.setText(titleText, "#" + (name != null ? name : ""));
    countText.setText(countText.getContext().getString(R.string.zenrerex_search_post_count_desc, TextFormatter.INSTANCE.formatCompact(postCount)));
  }

  @Override
  public void onClick(int sourceId) {
    // A tap before the item and the view model are set is dropped.
    PostTagResponse postTag = item != null ? item.getPostTags() : null;
    if (viewModel != null && postTag != null) {
      viewModel.onSearchPostTagClicked(postTag.getName());
    }
  }
}
