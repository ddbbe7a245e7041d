/*
 * Binds the main screen's toolbar: text, image and visibility come from the view model's
 * toolbar-state LiveData, and four click callbacks forward taps to the view model's action and
 * router dispatchers. dirtyFlags uses bit 1 for a toolbar-state change reported through
 * onFieldChange, bit 2 for a new view model from setVariable, and bit 4 for invalidateAll.
 * executeBindings snapshots and clears these under the lock, then reapplies only the groups whose
 * bits were set. The constructor must build the callbacks before invalidateAll, because the first
 * binding pass attaches them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ViewBindingAdapters;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeUiState;
import callback.ClickListener;
import app.reader.ReaderEvent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainBinding3 extends MainBinding2 implements ClickListener.ClickHandler {
  /**
   * Views found by id instead of by binding tag, each mapped to its slot in the 14-entry bindings
   * array; slots 0 to 6 hold the tagged views the constructor casts.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.layout_motion, 7);
    viewIdMap.put(R.id.container_toolbar, 8);
    viewIdMap.put(R.id.refreshLayout, 9);
    viewIdMap.put(R.id.header, 10);
    viewIdMap.put(R.id.rv_main, 11);
    viewIdMap.put(R.id.line_toolbar, 12);
    viewIdMap.put(R.id.lottie_main, 13);
  }

  public final FrameLayout rootLayout;

  public final ClickListener searchClickCallback;

  public final ClickListener writeClickCallback;

  public final ClickListener alarmClickCallback;

  public final ClickListener backClickCallback;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 4.
   */
  public long dirtyFlags = -1;

  public MainBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIdMap));
  }

  private MainBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    super(bindingComponent, view, (View) bindings[8], (VellenorImageView) bindings[5],
        (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[6], (View) bindings[12], (LottieAnimationView) bindings[13],
        (SmartRefreshLayout) bindings[9], (RecyclerView) bindings[11],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
    this.profileImage.setTag(null);
    this.bannerImage.setTag(null);
    this.menuIcon.setTag(null);
    this.alarmIcon.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Callback ids follow the switch in onClick: 1 and 2 dispatch an analytics event, 3 and 4 a
    // router event; which view gets which callback is decided in executeBindings.
    this.searchClickCallback = new ClickListener(this, 4);
    this.writeClickCallback = new ClickListener(this, 2);
    this.alarmClickCallback = new ClickListener(this, 3);
    this.backClickCallback = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void onClick(final int id) {
    switch(id) {
      case 1: {
        MainViewModel _viewModel = viewModel;
        boolean _tmpViewModelNotNull1 = (_viewModel != null ? _viewModel != null : false);
        if (_tmpViewModelNotNull1) {
          _viewModel.getClass();
          // Each click creates a fresh SplashViewed and hands it to the action dispatcher; case 2
          // does the same for the title text.
          AnalyticsEvent.SplashViewed _e = new AnalyticsEvent.SplashViewed();
          _viewModel.getActions().dispatch(_e);
        }
        break;
      }
      case 2: {
        MainViewModel _viewModel_1 = viewModel;
        boolean _tmpViewModelNotNull1_1 = (_viewModel_1 != null ? _viewModel_1 != null : false);
        if (_tmpViewModelNotNull1_1) {
          _viewModel_1.getClass();
          AnalyticsEvent.SplashViewed _e_1 = new AnalyticsEvent.SplashViewed();
          _viewModel_1.getActions().dispatch(_e_1);
        }
        break;
      }
      case 3: {
        MainViewModel _viewModel_2 = viewModel;
        boolean _tmpViewModelNotNull1_2 = (_viewModel_2 != null ? _viewModel_2 != null : false);
        if (_tmpViewModelNotNull1_2) {
          _viewModel_2.getRouter().dispatch(ReaderEvent.RalviVelClicked.EventEmpty.INSTANCE);
        }
        break;
      }
      case 4: {
        MainViewModel _viewModel_3 = viewModel;
        boolean _tmpViewModelNotNull1_3 = (_viewModel_3 != null ? _viewModel_3 != null : false);
        if (_tmpViewModelNotNull1_3) {
          _viewModel_3.getRouter().dispatch(ReaderEvent.RalviVelClicked.EventEmpty.INSTANCE);
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String subtitleTextStateTopBarImageUrl = null;
    androidx.lifecycle.MutableLiveData<HomeUiState.ToolbarState> subtitleTextState = null;
    String subtitleTextStateRalviVelCount = null;
    boolean subtitleTextStateIsNew = false;
    boolean _tmpViewModelNotNull1 = (viewModel != null ? viewModel != null : false);
    MainViewModel _viewModel = viewModel;
    // Mask 7 covers all three bits, so the toolbar state is re-read on the first pass, on a new
    // view model and on each LiveData change.
    long dirtyFlagsBinding0 = (dirtyFlags) & (7);
    if (dirtyFlagsBinding0 != 0) {
      // if ViewModel binding is not null
      if (_tmpViewModelNotNull1) {
        subtitleTextState = _viewModel.getToolbarState();
      }
      // Registers the LiveData under local field id 0, the id onFieldChange switches on, so later
      // value changes set bit 1 and schedule a rebind.
      this.updateLiveDataRegistration(0, subtitleTextState);
      HomeUiState.ToolbarState subtitleTextStateGetValue = null;
      if (subtitleTextState != null) {
        subtitleTextStateGetValue = subtitleTextState.getValue();
      }
      // Without a current value the three locals keep their defaults, so the profile image gets a
      // null URL, the menu icon gets false and the subtitle text is null.
      if (subtitleTextStateGetValue != null) {
        // read subtitleTextState.ralviVelCount
        subtitleTextStateRalviVelCount = subtitleTextStateGetValue.getRalviVelCount();
        // read subtitleTextState.topBarImageUrl
        subtitleTextStateTopBarImageUrl = subtitleTextStateGetValue.getTopBarImageUrl();
        // read subtitleTextState.isNew
        subtitleTextStateIsNew = subtitleTextStateGetValue.isNew();
      }
    }
    if ((dirtyFlags & 4) != 0) {
      // Views map to callbacks as bannerImage to id 1, alarmIcon to id 4, titleText to id 2 and
      // subtitleText to id 3. Example: after setVariable only bit 2 is set, so 2 & 7 rereads the
      // state while this block is skipped.
      this.bannerImage.setOnClickListener(this.backClickCallback);
      this.alarmIcon.setOnClickListener(this.searchClickCallback);
      this.titleText.setOnClickListener(this.writeClickCallback);
      this.subtitleText.setOnClickListener(this.alarmClickCallback);
    }
    if (dirtyFlagsBinding0 != 0) {
      ViewBindingAdapters.loadImage(this.profileImage, subtitleTextStateTopBarImageUrl, null, null, null, 0.0f);
      ViewBindingAdapters.setVisible(this.menuIcon, subtitleTextStateIsNew);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextStateRalviVelCount);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Only local field id 0 exists here; any other id returns false, which reports no change.
        return subtitleTextState((androidx.lifecycle.MutableLiveData<HomeUiState.ToolbarState>) object, fieldId);
      }
    }
    return false;
  }

  private boolean subtitleTextState(final androidx.lifecycle.MutableLiveData<HomeUiState.ToolbarState> subtitleTextState,
      final int fieldId) {
    // Field id 0 marks bit 1, so the next pass rereads the toolbar group without reattaching
    // listeners; other field ids report no change.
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

  @Override
  public final boolean setVariable(final int variableId, final Object component) {
    boolean variableSet = true;
    // Variable id 56 is the only one accepted: it stores the view model, sets bit 2 and requests a
    // rebind, while every other id returns false without touching the flags.
    if (56 == variableId) {
      viewModel = (MainViewModel) component;
      synchronized(this) {
        dirtyFlags |= 0x2;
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
