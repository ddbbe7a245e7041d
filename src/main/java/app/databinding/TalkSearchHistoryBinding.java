package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.zenrerex.search.SearchAction;
import app.zenrerex.search.SearchListItem;
import app.zenrerex.search.SubmitKeywordAction;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.IntegratedSearchHistory;
import com.vellenor.ui.galmerio.GalmeRioViewModel;

/**
 * Binds a search history chip of the talk search (item_zenrerex_search_history): slot 1 the
 * keyword, whose tap submits it again; slot 2 the delete button, whose tap deletes it. Bits: 1 item, 2 view model, 4
 * full refresh.
 */
public final class TalkSearchHistoryBinding extends TalkSearchRowBinding<SearchListItem.HistoryItem, GalmeRioViewModel> {
  public final AppCompatTextView title;
  public final AppCompatImageView deleteButton;

  public TalkSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TalkSearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, SearchListItem.HistoryItem.class, GalmeRioViewModel.class);
    ((ConstraintLayout) bindings[0]).setTag(null);
    title = (AppCompatTextView) bindings[1];
    title.setTag(null);
    deleteButton = (AppCompatImageView) bindings[2];
    deleteButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    deleteButton.setOnClickListener(new ClickListener(this, 2));
    invalidateAll();
  }

  @Override
  protected View clickableView() {
    return title;
  }

  @Override
  protected void bindItem() {
    IntegratedSearchHistory history = item != null ? item.getHistory() : null;
    TextViewBindingAdapter.setText(title, history != null ? history.getName() : null);
  }

  @Override
  public void onClick(int sourceId) {
    // The keyword is searched again (1) or its entry deleted (2); a tap before the item and the
    // view model are set is dropped.
    IntegratedSearchHistory history = item != null ? item.getHistory() : null;
    if (viewModel != null && history != null) {
      viewModel.getParams().dispatch(sourceId == 2 ? new SearchAction.HistoryClick(history) : new SubmitKeywordAction(history.getName()));
    }
  }
}
