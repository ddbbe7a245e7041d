/*
 * Binds the interview screen's root layout to an InterviewViewModel: it fills an included settings
 * bar and toolbar, loads a heart image, and positions a recycler view and its scrollbar. One long
 * of dirty bits records what has changed. setVariable, invalidateAll and the onChange handlers set
 * bits under the object's lock, and executeBindings takes and clears them, then updates only the
 * views whose bits are set. The three LiveData sources of the view model are registered for
 * observation during executeBindings, so their later changes come back through onFieldChange. Two
 * ClickListener callbacks route clicks from the settings bar to handleCallback, which pushes
 * events into the view model.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.vellenor.R;
import com.vellenor.data.local.entity.LikeInterview;
import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.recycler.TouchableRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

import callback.ClickListener;
import app.core.DimenUtil;
import app.extensions.TextFormatter;
import app.imagedownload.DrawableResolver;
import app.insets.ViewInsetter;
import app.reader.ReaderEvent;
import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import interview.InterviewEvent;
import interview.InterviewState;
import ui.binding.ViewBindingAdapters;

public final class InterviewFragmentBinding extends InterviewBinding implements ClickListener.ClickHandler {
  /**
   * Six bound slots; slots 4 and 5 are filled by the included common-bottom and toolbar layouts
   * when mapBindings walks the view tree.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Bit map: 0x1 section items, 0x2 toolbar binding, 0x4 header state, 0x8 settings binding, 0x10
   * ui state, 0x20 view model, 0x40 full invalidate. It starts at -1 (all bits set) until the
   * constructor's invalidateAll replaces it with 0x40.
   */
  public long mDirtyFlags = -1L;
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    String[] includeLayouts = new String[] { "layout_common_bottom", "layout_toolbar" };
    sIncludes.setIncludes(0, includeLayouts, new int[] { 4, 5 },
      new int[] { R.layout.layout_common_bottom, R.layout.layout_toolbar });
  }

  public InterviewFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // No views-with-ids table is passed, so the six slots hold only tagged views and the two
    // includes.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, null));
  }

  private InterviewFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slot mapping: 4 settings binding, 3 image, 5 toolbar, 1 recycler, 2 scrollbar, and 0 is the
    // root ConstraintLayout.
    super(bindingComponent, view, (SliderSettingsBinding) objects[4], (VellenorImageView) objects[3], (ToolbarBinding) objects[5], (TouchableRecyclerView) objects[1], (VellenorScrollbar) objects[2]);
    ViewDataBinding settings = settingsBinding;
    if (settings != null) {
      // Registers the included binding as a child of this one; the toolbar gets the same treatment
      // below.
      setContainedBinding(settings);
    }
    imageView.setTag(null);
    ViewDataBinding toolbar = toolbarBinding;
    if (toolbar != null) {
      setContainedBinding(toolbar);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    recyclerView.setTag(null);
    scrollbar.setTag(null);
    // Storing this binding on the root view under R.id.dataBinding lets a lookup from the view
    // find it again.
    view.setTag(R.id.dataBinding, this);
    // The ids are crossed on purpose by value: mCallback1 carries id 2 and is installed as the
    // privacy listener, so it sends the reader event, while mCallback2 carries id 1, is installed
    // as the item listener, and sends Refresh.
    mCallback1 = new ClickListener(this, 2);
    mCallback2 = new ClickListener(this, 1);
    // Sets the dirty bits to 0x40 and schedules the first full bind.
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled;
    // Id 56 is the only variable accepted. Its bit 0x20 is part of all three masks 0x61, 0x64 and
    // 0x70, so a new view model makes the next pass re-read every LiveData source. Any other id
    // returns false.
    if (56 == variableId) {
      viewModel = (InterviewViewModel) value;
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(56);
      requestRebind();
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void handleCallback(int sourceId) {
    // Both branches check for a null view model, so clicks that arrive before a view model is set
    // are dropped.
    if (sourceId == 1) {
      InterviewViewModel viewModel = this.viewModel;
      boolean viewModelJavaLangObjectNull = viewModel != null;
      if (viewModelJavaLangObjectNull) {
        InterviewEvent.Refresh event = new InterviewEvent.Refresh();
        viewModel.getInterviewEvents().accept(event);
      }
    } else if (sourceId == 2) {
      InterviewViewModel viewModel = this.viewModel;
      boolean viewModelJavaLangObjectNull1 = viewModel != null;
      if (viewModelJavaLangObjectNull1) {
        viewModel.getReaderEvents().accept(ReaderEvent.RalviVelClicked.EventEmpty.INSTANCE);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    // The flags are copied and cleared under the lock. A change that arrives during the bind sets
    // fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    InterviewViewModel viewModelLocal = viewModel;
    // Only invalidateAll sets 0x40, so the one-time setup below runs on the first bind and after
    // each full invalidation.
    long insetFlags = 0x40L & dirtyFlagsLocal;
    float scrollbarBottomMargin;
    float scrollbarTopMargin;
    if (insetFlags != 0L) {
      float statusBarHeight = ScreenUtils.INSTANCE.getStatusBarHeight();
      float actionBarHeight = ScreenUtils.INSTANCE.getActionBarHeight();
      float navigationBarHeight = ScreenUtils.INSTANCE.getNavigationBarHeight();
      // The bottom margin is 74dp plus the navigation bar height. The top margin is 8dp plus the
      // action bar and status bar heights, which keeps the scrollbar clear of both bars.
      scrollbarBottomMargin = DimenUtil.dpToPx(74.0F) + navigationBarHeight;
      scrollbarTopMargin = DimenUtil.dpToPx(8.0F) + (actionBarHeight + statusBarHeight);
    } else {
      scrollbarBottomMargin = 0.0F;
      scrollbarTopMargin = 0.0F;
    }
    ToolbarItem viewModelUiState = null;
    String textViewInterviewLikesCount;
    boolean likeInterviewOptLikeFalse;
    // 0x75 is the union of 0x61, 0x64 and 0x70; when none of those bits is set, the three values
    // keep their defaults.
    if ((dirtyFlagsLocal & 0x75L) != 0L) {
      // 0x61 is 0x40 | 0x20 | 0x1. For example, if only the section-items LiveData fired, the
      // flags are 0x1: this block runs and the header-state block (0x64) is skipped.
      if ((dirtyFlagsLocal & 0x61L) != 0L) {
        MutableLiveData<InterviewState.Interview> sectionItems = viewModelLocal != null ? viewModelLocal.getSectionItems() : null;
        // Local id 0 must match case 0 in onFieldChange, so that a value change on this LiveData
        // marks bit 0x1.
        updateLiveDataRegistration(0, sectionItems);
        InterviewState.Interview viewModelSectionItemsValue = sectionItems != null ? sectionItems.getValue() : null;
        if (viewModelSectionItemsValue != null) {
          // A missing state value leaves the likes text null.
          textViewInterviewLikesCount = TextFormatter.INSTANCE.formatCompact(viewModelSectionItemsValue.getInterview().getLikesCount());
        } else {
          textViewInterviewLikesCount = null;
        }
      } else {
        textViewInterviewLikesCount = null;
      }
      if ((dirtyFlagsLocal & 0x64L) != 0L) {
        MutableLiveData<InterviewState.LikeInterview> likeInterviewLoaded = viewModelLocal != null ? viewModelLocal.getHeaderState() : null;
        updateLiveDataRegistration(2, likeInterviewLoaded);
        InterviewState.LikeInterview viewModelLikeInterviewLoadedValue = likeInterviewLoaded != null ? likeInterviewLoaded.getValue() : null;
        // A missing state or entity makes the like flag false, and that flag drives setShowArrow
        // below.
        LikeInterview viewModelLikeInterview = viewModelLikeInterviewLoadedValue != null ? viewModelLikeInterviewLoadedValue.getLikeInterview() : null;
        if (viewModelLikeInterview != null) {
          likeInterviewOptLikeFalse = viewModelLikeInterview.getLike();
        } else {
          likeInterviewOptLikeFalse = false;
        }
      } else {
        likeInterviewOptLikeFalse = false;
      }
      if ((dirtyFlagsLocal & 0x70L) != 0L) {
        MutableLiveData<ToolbarItem> uiState = viewModelLocal != null ? viewModelLocal.getUiState() : null;
        updateLiveDataRegistration(4, uiState);
        if (uiState != null) {
          viewModelUiState = uiState.getValue();
        }
      }
    } else {
      likeInterviewOptLikeFalse = false;
      textViewInterviewLikesCount = null;
    }
    if (insetFlags != 0L) {
      // The badge, both click listeners and the image are set only on a full invalidate; they do
      // not depend on view-model data.
      settingsBinding.setShowBadge(true);
      settingsBinding.setOnItemClickListener(mCallback2);
      settingsBinding.setOnPrivacyClickListener(mCallback1);
      ViewBindingAdapters.loadImage(imageView,
        DrawableResolver.resolve(R.drawable.heart),
        VellenorImageView.ImageType.ANIMATION,
        null,
        null,
        0.0F);
      ViewInsetter.applyInsets(recyclerView, false, true, false);
      ViewBindingAdapters.setTopMargin(scrollbar, scrollbarTopMargin);
      ViewBindingAdapters.setBottomMargin(scrollbar, scrollbarBottomMargin);
    }
    if ((dirtyFlagsLocal & 0x64L) != 0L) {
      settingsBinding.setShowArrow(likeInterviewOptLikeFalse);
    }
    if ((dirtyFlagsLocal & 0x61L) != 0L) {
      settingsBinding.setDescription(textViewInterviewLikesCount);
    }
    if ((dirtyFlagsLocal & 0x70L) != 0L) {
      toolbarBinding.setHandler(viewModelUiState);
    }
    // The child bindings are executed right away, so the values just passed to them appear in this
    // same pass.
    executeBindingsOn(settingsBinding);
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending means own bits are set or either child binding has pending work.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (settingsBinding.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    // The children are invalidated as well, so a full refresh reaches the included layouts.
    settingsBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0, 2 and 4 must match the updateLiveDataRegistration ids; 1 and 3 are the child
    // bindings. A true return asks the base class to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSectionItems((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeHeaderState((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeSettingsBinding((SliderSettingsBinding) object, fieldId);
      case 4 :
        return onChangeUiState((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSectionItems(MutableLiveData object, int fieldId) {
    // Only field id 0 marks the object dirty; any other id returns false and causes no rebind. The
    // four handlers below follow the same rule with their own bits.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderState(MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSettingsBinding(SliderSettingsBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUiState(MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed on so that LiveData observed by the child bindings follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    settingsBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
}
