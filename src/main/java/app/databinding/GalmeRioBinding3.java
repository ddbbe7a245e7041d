package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import livedata.SingleLiveEvent;
import app.insets.ViewInsetter;
import app.zenrerex.search.SearchAction;
import app.zenrerex.search.SearchResultModel;
import app.zenrerex.search.SearchResultState;
import com.vellenor.R;
import com.vellenor.ui.galmerio.GalmeRioViewModel;

/**
 * Binds the tag talk search screen. Its two click callbacks send BackAction (id 1) and CloseAction
 * (id 2) to the view model.
 */
public final class GalmeRioBinding3 extends GalmeRioBinding2 implements ClickListener.ClickHandler {
  /**
   * Eight slots. Slots 4 and 5 hold the two included layouts, cast to FlexboxConstraintBinding and
   * SearchHistoryContainerBinding.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);

  static {
    String[] includes0 = new String[]{"layout_zenrerex_search_popular_post_tag_container", "layout_zenrerex_search_history_container", };
    int[] includes1 = new int[]{4,5};
    int[] includes2 = new int[]{R.layout.layout_zenrerex_search_popular_post_tag_container,
      R.layout.layout_zenrerex_search_history_container};
    includedLayouts.setIncludes(0, includes0, includes1, includes2);
  }

  /**
   * Slots 6 and 7 come from this map; slots 0 to 3 are views found by tag.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.edit_search, 6);
    viewIdMap.put(R.id.line, 7);
  }

  public final ConstraintLayout rootLayout;

  public final ClickListener recentClickCallback;

  public final ClickListener searchClickCallback;

  public long dirtyFlags = -1;

  public GalmeRioBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
  }

  private GalmeRioBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    super(bindingComponent, view, (AppCompatEditText) bindings[6], (FrameLayout) bindings[3],
        (AppCompatImageView) bindings[1], (AppCompatImageButton) bindings[2],
        (FlexboxConstraintBinding) bindings[4], (GalmeRioBinding6) bindings[5],
        (View) bindings[7]);
    this.searchContainer.setTag(null);
    this.clearIcon.setTag(null);
    this.clearButton.setTag(null);
    setContainedBinding(this.resultsHeader);
    setContainedBinding(this.filterHeader);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.recentClickCallback = new ClickListener(this, 1);
    this.searchClickCallback = new ClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void onClick(final int id) {
    switch(id) {
      case 1: {
        GalmeRioViewModel _viewModel = viewModel;
        boolean _tmpViewModelNotNull1 = (_viewModel != null ? _viewModel != null : false);
        if (_tmpViewModelNotNull1) {
          _viewModel.getClass();
          SearchAction.BackAction _e = new SearchAction.BackAction();
          _viewModel.getParams().dispatch(_e);
        }
        break;
      }
      case 2: {
        GalmeRioViewModel _viewModel_1 = viewModel;
        boolean _tmpViewModelNotNull1_1 = (_viewModel_1 != null ? _viewModel_1 != null : false);
        if (_tmpViewModelNotNull1_1) {
          _viewModel_1.getClass();
          SearchAction.CloseAction _e_1 = new SearchAction.CloseAction();
          _viewModel_1.getParams().dispatch(_e_1);
        }
        break;
      }
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewStatesModelIsIntegratedSearch = false;
    boolean viewStatesModelIsPopularPostTags = false;
    boolean viewStatesModelIsSearchHistoryList = false;
    boolean focusEventGetValueVisible = false;
    GalmeRioViewModel _viewModel = viewModel;
    // The flag bits are: 0x1 history container binding, 0x2 view states, 0x4 flexbox binding, 0x8
    // focus event, 0x10 view model, 0x20 first pass. 0x3a is the union of the two masks below.
    if ((dirtyFlags & 0x3a) != 0) {
      if ((dirtyFlags & 0x32) != 0) {
        androidx.lifecycle.LiveData viewStates = null;
        if (_viewModel != null) {
          viewStates = _viewModel.getViewStates();
        }
        this.updateLiveDataRegistration(1, viewStates);
        SearchResultState.SearchResultForm viewStatesGetValue = null;
        if (viewStates != null) {
          // The cast is unchecked. A value of any other type throws ClassCastException here.
          viewStatesGetValue = (SearchResultState.SearchResultForm)viewStates.getValue();
        }
        SearchResultModel viewStatesModel = null;
        if (viewStatesGetValue != null) {
          viewStatesModel = viewStatesGetValue.getModel();
        }
        // instanceof is false for null, so a missing view model or state hides all three
        // containers.
        viewStatesModelIsIntegratedSearch = viewStatesModel instanceof SearchResultModel.IntegratedSearch;
        viewStatesModelIsPopularPostTags = viewStatesModel instanceof SearchResultModel.PopularPostTag;
        viewStatesModelIsSearchHistoryList = viewStatesModel instanceof SearchResultModel.SearchHistory;
      }
      if ((dirtyFlags & 0x38) != 0) {
        SingleLiveEvent focusEvent = null;
        if (_viewModel != null) {
          focusEvent = _viewModel.getFocusEvent();
        }
        this.updateLiveDataRegistration(3, focusEvent);
        SearchResultState.VisibleClearButton focusEventGetValue = null;
        if (focusEvent != null) {
          // The same unchecked cast; a value that is not ClearButtonVisibility throws here.
          focusEventGetValue = (SearchResultState.VisibleClearButton)focusEvent.getValue();
        }
        // With no value, the clear button stays hidden.
        if (focusEventGetValue != null) {
          focusEventGetValueVisible = focusEventGetValue.getVisible();
        }
      }
    }
    if ((dirtyFlags & 0x32) != 0) {
      ViewBindingAdapters.setVisibleFade(this.searchContainer, viewStatesModelIsIntegratedSearch);
      ViewBindingAdapters.setVisibleFade(this.resultsHeader.getRoot(), viewStatesModelIsPopularPostTags);
      ViewBindingAdapters.setVisibleFade(this.filterHeader.getRoot(), viewStatesModelIsSearchHistoryList);
    }
    // 0x20 comes only from s(), so the listeners and the top insets are applied once.
    if ((dirtyFlags & 0x20) != 0) {
      this.clearIcon.setOnClickListener(this.recentClickCallback);
      this.clearButton.setOnClickListener(this.searchClickCallback);
      ViewInsetter.applyInsets(this.rootLayout,true,false,false);
    }
    if ((dirtyFlags & 0x38) != 0) {
      ViewBindingAdapters.setVisible(this.clearButton, focusEventGetValueVisible);
    }
    // 0x30 covers the first pass and view model changes, so the included layout always gets the
    // current view model.
    if ((dirtyFlags & 0x30) != 0) {
      this.filterHeader.setViewModel(_viewModel);
    }
    // Runs on every pass for both included bindings, whatever bits are set.
    this.resultsHeader.executePendingBindings();
    this.filterHeader.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending for this one.
    if (resultsHeader.hasPendingBindings()) {
      return true;
    }
    if (filterHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 32;
    }
    // Both included bindings are reset before x() runs.
    resultsHeader.invalidateAll();
    filterHeader.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return clearsearch((GalmeRioBinding6) object, fieldId);
      }
      case 1: {
        return viewStates((LiveData) object, fieldId);
      }
      case 2: {
        return clearIcon((FlexboxConstraintBinding) object, fieldId);
      }
      case 3: {
        return focusEvent((LiveData) object, fieldId);
      }
    }
    return false;
  }

  private boolean clearsearch(final GalmeRioBinding6 clearsearch, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              dirtyFlags |= 0x1;
        }
        return true;
      }
    }
    return false;
  }

  private boolean viewStates(final LiveData viewStates, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              dirtyFlags |= 0x2;
        }
        return true;
      }
    }
    return false;
  }

  private boolean clearIcon(final FlexboxConstraintBinding clearIcon, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              dirtyFlags |= 0x4;
        }
        return true;
      }
    }
    return false;
  }

  private boolean focusEvent(final LiveData focusEvent, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              dirtyFlags |= 0x8;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings receive the same lifecycle owner.
    resultsHeader.setLifecycleOwner(lifecycleOwner);
    filterHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object component) {
    boolean variableSet = true;
    if (56 == variableId) {
      viewModel = (GalmeRioViewModel) component;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(56);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
