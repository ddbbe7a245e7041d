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
public final class TalkSearchHistoryBinding extends DataBindingBase implements ClickListener.ClickHandler {
  public final AppCompatTextView title;
  public final AppCompatImageView deleteButton;
  public final ClickListener clickListener;
  public final ClickListener deleteClickListener;
  public SearchListItem.HistoryItem item;
  public GalmeRioViewModel viewModel;

  public long dirtyFlags = -1L;

  public TalkSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TalkSearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    title = (AppCompatTextView) bindings[1];
    title.setTag(null);
    deleteButton = (AppCompatImageView) bindings[2];
    deleteButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new ClickListener(this, 1);
    deleteClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        item = (SearchListItem.HistoryItem) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        viewModel = (GalmeRioViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    if ((flags & 4L) != 0) {
      title.setOnClickListener(clickListener);
      deleteButton.setOnClickListener(deleteClickListener);
    }
    if ((flags & 5L) != 0) {
      IntegratedSearchHistory history = item != null ? item.getHistory() : null;
      TextViewBindingAdapter.setText(title, history != null ? history.getName() : null);
    }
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
