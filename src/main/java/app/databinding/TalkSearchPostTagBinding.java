package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.extensions.TextFormatter;
import app.zenrerex.search.SearchListItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.PostTagResponse;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

/**
 * Binds a post tag row of the talk search's results (item_zenrerex_integrated_search_post_tag):
 * slot 1 "#" and the tag's name, slot 2 its compact post count; a tap hands the tag's name to the
 * view model. Bits: 1 item, 2 view model, 4 full refresh.
 */
public final class TalkSearchPostTagBinding extends DataBindingBase implements ClickListener.ClickHandler {
  public final ConstraintLayout rootLayout;
  public final AppCompatTextView titleText;
  public final AppCompatTextView countText;
  public final ClickListener clickListener;
  public SearchListItem.PostTagItem item;
  public ZenreRexIntegratedSearchViewModel viewModel;

  public long dirtyFlags = -1L;

  public TalkSearchPostTagBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TalkSearchPostTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    titleText = (AppCompatTextView) bindings[1];
    titleText.setTag(null);
    countText = (AppCompatTextView) bindings[2];
    countText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new ClickListener(this, 1);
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
        item = (SearchListItem.PostTagItem) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        viewModel = (ZenreRexIntegratedSearchViewModel) variable;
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
      rootLayout.setOnClickListener(clickListener);
    }
    if ((flags & 5L) != 0) {
      PostTagResponse postTag = item != null ? item.getPostTags() : null;
      String name = postTag != null ? postTag.getName() : null;
      int postCount = postTag != null ? postTag.getPostCount() : 0;
      TextViewBindingAdapter.setText(titleText, "#" + (name != null ? name : ""));
      countText.setText(countText.getContext().getString(R.string.zenrerex_search_post_count_desc, TextFormatter.INSTANCE.formatCompact((long) postCount)));
    }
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
