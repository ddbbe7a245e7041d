/*
 * Drives the talk search screen from a GalmeRioViewModel, which setVariable stores under id 56
 * with bit 4. executeBindings observes two LiveData values from it, the view state and the
 * clear-button state, through local field slots 0 and 1. When one of them emits, onFieldChange
 * sets bit 1 or bit 2, and the next pass redraws only the part that value feeds. The two included
 * layouts are invalidated, given the lifecycle owner and executed together with this binding. Taps
 * return through onClick with source id 1 or 2 and are dispatched as actions on the view model's
 * params.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.insets.ViewInsetter;
import app.zenrerex.search.SearchAction;
import app.zenrerex.search.SearchResultModel;
import app.zenrerex.search.SearchResultState;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.galmerio.GalmeRioViewModel;

import ui.binding.ViewBindingAdapters;

/**
 * Binds the talk search screen (fragment_zenrerex_search): the view state shows the result
 * container, the popular tags (slot 4) or the search history (slot 5); the keyword's clear-button
 * state shows the clear button (slot 2). The back icon (slot 1) sends BackAction, the clear button
 * CloseAction. Bits: 1 view states, 2 clear-button state, 4 view model, 8 full refresh.
 */
public final class TalkSearchBinding extends GalmeRioBinding2 implements ClickListener.ClickHandler {
  /**
   * The size 8 matches the eight-slot bindings array that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Both includes sit inside the root (index 0), and their bindings land at indices 4 and 5.
    sIncludes.setIncludes(0, new String[]{"layout_zenrerex_search_popular_post_tag_container", "layout_zenrerex_search_history_container"},
        new int[]{4, 5}, new int[]{R.layout.layout_zenrerex_search_popular_post_tag_container, R.layout.layout_zenrerex_search_history_container});
    sViewsWithIds.put(R.id.edit_search, 6);
    sViewsWithIds.put(R.id.line, 7);
  }

  public final ConstraintLayout rootLayout;
  public final ClickListener backClickListener;
  public final ClickListener clearClickListener;

  public long dirtyFlags = -1L;

  public TalkSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TalkSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 6 is the search field, 3 the result container, 1 the back icon, 2 the clear button and
    // 7 the line, passed in the parent constructor's order.
    super(bindingComponent, root, (AppCompatEditText) bindings[6], (FrameLayout) bindings[3],
        (AppCompatImageView) bindings[1], (AppCompatImageButton) bindings[2],
        (FlexboxConstraintBinding) bindings[4], (GalmeRioBinding6) bindings[5], (View) bindings[7]);
    searchContainer.setTag(null);
    clearIcon.setTag(null);
    clearButton.setTag(null);
    // Registers each include as a child of this binding, so its rebinds run as part of this
    // binding's passes.
    setContainedBinding(resultsHeader);
    setContainedBinding(filterHeader);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids 1 and 2 are the values onClick branches on.
    backClickListener = new ClickListener(this, 1);
    clearClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (56 != variableId) {
      return false;
    }
    viewModel = (GalmeRioViewModel) variable;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(56);
    requestRebind();
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The screen still has work pending if either include does, even when this binding's own flags
    // are clear.
    return resultsHeader.hasPendingBindings() || filterHeader.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The includes keep their own flags, so each needs its own invalidation as well.
      dirtyFlags = 8;
    }
    resultsHeader.invalidateAll();
    filterHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The includes observe LiveData of their own, so they need the same owner for their observers
    // to run.
    resultsHeader.setLifecycleOwner(owner);
    filterHeader.setLifecycleOwner(owner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the view-state LiveData and slot 1 the clear-button LiveData; any other slot, or
    // any field id other than 0, is ignored. For example, an emit on slot 1 sets bit 2.
    if (fieldId != 0 || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= localFieldId == 0 ? 1 : 2;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    GalmeRioViewModel viewModel = this.viewModel;
    // Mask 13 is 1|4|8: a new view state, a new view model or a full refresh.
    if ((flags & 13L) != 0) {
      LiveData<SearchResultState.SearchResultForm> viewStates = viewModel != null ? viewModel.getViewStates() : null;
      // Moves the slot 0 observer to the current LiveData, or drops it when that is null. The old
      // view model's states then stop setting bit 1.
      updateLiveDataRegistration(0, viewStates);
      SearchResultState.SearchResultForm form = viewStates != null ? viewStates.getValue() : null;
      SearchResultModel model = form != null ? form.getModel() : null;
      // instanceof is false for null, so with no state all three parts stay hidden.
      ViewBindingAdapters.setVisibleFade(searchContainer, model instanceof SearchResultModel.IntegratedSearch);
      ViewBindingAdapters.setVisibleFade(resultsHeader.getRoot(), model instanceof SearchResultModel.PopularPostTag);
      ViewBindingAdapters.setVisibleFade(filterHeader.getRoot(), model instanceof SearchResultModel.SearchHistory);
    }
    // Mask 14 is 2|4|8: a new clear-button state, a new view model or a full refresh.
    if ((flags & 14L) != 0) {
      LiveData<SearchResultState.VisibleClearButton> focusEvent = viewModel != null ? viewModel.getFocusEvent() : null;
      updateLiveDataRegistration(1, focusEvent);
      SearchResultState.VisibleClearButton clearButtonState = focusEvent != null ? focusEvent.getValue() : null;
      ViewBindingAdapters.setVisible(clearButton, clearButtonState != null && clearButtonState.getVisible());
    }
    // Listeners and insets do not depend on the view model, so they are applied only on a full
    // refresh.
    if ((flags & 8L) != 0) {
      clearIcon.setOnClickListener(backClickListener);
      clearButton.setOnClickListener(clearClickListener);
      ViewInsetter.applyInsets(rootLayout, true, false, false);
    }
    // Mask 12 is 4|8, so the history include receives the view model only when it is replaced or
    // on a full refresh.
    if ((flags & 12L) != 0) {
      filterHeader.setViewModel(viewModel);
    }
    // Runs any pending work in the includes after this binding's own, within the same pass.
    executeBindingsOn(resultsHeader);
    executeBindingsOn(filterHeader);
  }

  @Override
  public void onClick(int sourceId) {
    GalmeRioViewModel viewModel = this.viewModel;
    // A tap before the view model is set is dropped.
    if (viewModel == null) {
      return;
    }
    // Only source ids 1 and 2 are created; any id other than 1 sends CloseAction.
    if (sourceId == 1) {
      viewModel.getParams().dispatch(new SearchAction.BackAction());
    } else {
      viewModel.getParams().dispatch(new SearchAction.CloseAction());
    }
  }
}
