/*
 * Concrete binding for a MotionLayout screen with an included controls layout, a tab strip and a
 * ViewPager2. The first pass reads the status-bar height once, sets fixed progress, spacing and
 * padding on the included binding, and offsets the MotionLayout by that height. The view model's
 * title-list LiveData drives the include's indicator. Bits 0x1 (list changed), 0x2 (include
 * changed), 0x4 (view model set) and 0x8 (initial pass) select the work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.ViewBindingAdapters;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.titlelist.TitleListViewModel;
import app.core.DimenUtil;
import app.resources.ScreenUtils;

import java.util.List;

public final class TitleListBinding2 extends TitleListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Slot 0, the root, includes item_banner_container, whose binding is placed in slot 1; there
    // are nine slots in all.
    sIncludes.a(0,
        new int[] {1},
        new int[] { R.layout.item_banner_container},
        new String[] {"item_banner_container"});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 8 hold views found only by id.
    sViewsWithIds.put(R.id.flow_tab, 2);
    sViewsWithIds.put(R.id.start_tab_padding, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.end_tab_padding, 5);
    sViewsWithIds.put(R.id.line_tab_top, 6);
    sViewsWithIds.put(R.id.line_tab_bottom, 7);
    sViewsWithIds.put(R.id.pager, 8);
  }

  // variables

  public long mDirtyFlags = -1L;

  // constructor

  public TitleListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  // receives the views collected by mapBindings
  private TitleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is root 0, include 1, then the id-mapped views. Several parameters are plain
    // View, so a wrong slot would compile but bind the wrong divider or padding view.
    super(bindingComponent, root
        , (ViewerControlsBinding) bindings[1], (View) bindings[5], (MotionLayout) bindings[0]
        , (View) bindings[7], (View) bindings[6], (ViewPager2) bindings[8], (View) bindings[3]
        , (TabLayout) bindings[4]);
    ViewDataBinding includedBinding = this.includeBinding;
    // Pointing the include back at this binding routes its rebind requests through the parent.
    if (includedBinding != null) {
      includedBinding.mContainingBinding = this;
    }
    this.motionLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // methods

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (56 == variableId) {
      this.mViewModel = (TitleListViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(56);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TitleListViewModel viewModel = mViewModel;
    long initialBindingFlags = dirtyFlags & 0x8L;
    // Read only on the initial pass, because the margin below is applied only then.
    float statusBarHeight = initialBindingFlags != 0 ? ScreenUtils.getStatusBarHeight() : 0.0F;
    // 0xd covers the initial pass, the view model and a list change, but not 0x2, so a change
    // inside the include leaves the indicator alone.
    long titleListFlags = dirtyFlags & 0xdL;
    boolean indicatorVisible = false;

    if (titleListFlags != 0) {
      List viewModelTitleListDataValue = null;
      androidx.lifecycle.d0_2 viewModelTitleListData;
      if (viewModel != null) {
        viewModelTitleListData = viewModel.titleListData;
      } else {
        viewModelTitleListData = null;
      }
      // Slot 0 watches the list; a new value sets 0x1 through onChangeViewModelTitleListData.
      updateLiveDataRegistration(0, viewModelTitleListData);

      if (viewModelTitleListData != null) {
        viewModelTitleListDataValue = (List) viewModelTitleListData.getValue();
      }
      if (viewModelTitleListDataValue != null) {
        // Worked cases: a null list keeps false, which flips to visible; an empty list gives true,
        // which flips to hidden; a list of three items gives false, which flips to visible.
        indicatorVisible = viewModelTitleListDataValue.isEmpty();
      }
      // visible unless the list is known to be empty
      indicatorVisible ^= true;
    }
    if (initialBindingFlags != 0) {
      // Constant layout values, applied on the initial pass and left alone on later passes.
      this.includeBinding.setProgress(2.0F);
      this.includeBinding.setSpacing(DimenUtil.dp(28));
      this.includeBinding.setPaddingStart(DimenUtil.dp(28));
      this.includeBinding.setPaddingEnd(DimenUtil.dp(4));
      this.includeBinding.setPaddingTop(DimenUtil.dp(4));
      ViewBindingAdapters.setTopMargin(this.motionLayout, statusBarHeight);
    }
    if (titleListFlags != 0) {
      ViewBindingAdapters.setVisibleWithMotion(this.includeBinding.indicator, indicatorVisible);
    }
    // Flushes the include on every pass, so the values set above reach its views now.
    includeBinding.executePendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only the initial bit; through mask 0xd this also recomputes the indicator.
      mDirtyFlags = 0x8L;
    }
    includeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    // Local ids follow the registration slots: 0 is the list LiveData and 1 the included binding.
    switch (localFieldId) {
    case 0 :
      return onChangeViewModelTitleListData((LiveData) object, fieldId);
    case 1 :
      return onChangeIncludeBinding((ViewerControlsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitleListData(LiveData ViewModelTitleListData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludeBinding(ViewerControlsBinding IncludeBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include observes its LiveData under the same owner.
    includeBinding.setLifecycleOwner(lifecycleOwner);
  }
}
