/*
 * Binds the My Page screen to a MyPageViewModel, with two included layouts. Four LiveData sources
 * from the view model and the two included bindings each own one bit in mDirtyFlags. Bit 0x40
 * marks a new view model and bit 0x80 a full rebind. Change callbacks and setVariable only set
 * bits and request a rebind, and executeBindings later reads, clears and acts on those bits. Four
 * ClickListener callbacks route view clicks back through onClick, which turns them into
 * MyPageEvent emissions on the view model's navigator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.BR;
import com.vellenor.ui.mypage.MyPageViewModel;

import adapters.TextBindingAdapters;
import app.core.DimenUtil;
import app.feed.model.FeedItem;
import app.resources.ScreenUtils;
import callback.ClickListener;
import app.livedata.AppMediatorLiveData;
import mypage.MyPageEvent;
import mypage.MyPageState;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class MyPageFragmentBinding extends MyPageBinding4 implements ClickListener.ClickHandler {
  /**
   * 21 binding slots; setIncludes places the two included layouts inside the view at slot 1, in
   * slots 9 and 10, and the constructor casts slots 9 and 10 to those include types.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1,
      new String[] {"item_zenrerex_user", "item_banner_container"},
      new int[] {9, 10},
      new int[] {com.vellenor.R.layout.item_zenrerex_user,
        com.vellenor.R.layout.item_banner_container});
    // Maps view ids to slots 11 to 20 so mapBindings also collects these views; the constructor's
    // casts depend on these indices, so changing one here means changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.vellenor.R.id.container_toolbar, 11);
    sViewsWithIds.put(com.vellenor.R.id.iv_coin, 12);
    sViewsWithIds.put(com.vellenor.R.id.helper, 13);
    sViewsWithIds.put(com.vellenor.R.id.rv_my_page, 14);
    sViewsWithIds.put(com.vellenor.R.id.tab, 15);
    sViewsWithIds.put(com.vellenor.R.id.tab_pick_title, 16);
    sViewsWithIds.put(com.vellenor.R.id.tab_recent_read, 17);
    sViewsWithIds.put(com.vellenor.R.id.tab_my_post, 18);
    sViewsWithIds.put(com.vellenor.R.id.line, 19);
    sViewsWithIds.put(com.vellenor.R.id.iv_like, 20);
  }

  // bits 0-5: observed fields, bit 6: view model, bit 7: full rebind
  public long mDirtyFlags = -1L;
  // listeners
  public final ClickListener mCallback3;
  /**
   * Each callback carries the source id that onClick switches on: 1 is set on chevron, 2 on
   * helper, 3 on mboundView7 and 4 on mboundView8.
   */
  public final ClickListener mCallback4;
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;
  // views and includes, named as executeBindings uses them
  public final ViewerControlsBinding itemToolbar;
  public final BaseListItemBinding itemProfile;
  public final MotionLayout mboundView0;
  public final AppCompatTextView mboundView4;
  public final AppCompatTextView mboundView5;
  public final AppCompatTextView mboundView6;
  public final AppCompatTextView mboundView7;
  public final AppCompatImageView mboundView8;
  public final FrameLayout chevron;
  public final View helper;
  public final Flow iconTitle;
  // variables
  public MyPageViewModel mViewModel;

  public MyPageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 21-slot array from the view tree, and the private constructor then casts
    // each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private MyPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (FrameLayout) bindings[2],
        (Flow) bindings[3],
        (ConstraintLayout) bindings[1],
        (View) bindings[13],
        (ViewerControlsBinding) bindings[10],
        (BaseListItemBinding) bindings[9],
        (LottieAnimationView) bindings[20],
        (AppCompatImageView) bindings[8],
        (MotionLayout) bindings[0],
        (View) bindings[19],
        (RecyclerView) bindings[14],
        (TabLayout) bindings[15],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7]);
    // Copies references held by the superclass into the names that executeBindings and onClick
    // use.
    this.itemToolbar = toolbarBinding;
    this.itemProfile = headerBinding;
    this.mboundView0 = motionLayout;
    this.mboundView4 = subtitleText;
    this.mboundView5 = titleText;
    this.mboundView6 = countText;
    this.mboundView7 = badgeText;
    this.mboundView8 = iconView;
    this.chevron = container;
    this.helper = divider;
    this.iconTitle = flowLayout;
    // Clears the binding tags mapBindings used to find these views so they are not matched again.
    this.chevron.setTag(null);
    this.helper.setTag(null);
    this.iconTitle.setTag(null);
    // Registers the includes as children so their changes reach onFieldChange as local ids 4 and
    // 5.
    setContainedBinding(this.itemToolbar);
    setContainedBinding(this.itemProfile);
    this.mboundView8.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView5.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView6.setTag(null);
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 3);
    mCallback4 = new ClickListener(this, 4);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Replaces the initial -1 flags with only the full-rebind bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR, but 0x80 is in every mask executeBindings tests, so every
        // view setter runs on the next pass.
        mDirtyFlags = 0x80L;
    }
    itemProfile.invalidateAll();
    itemToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if this binding has any dirty bit or either included binding does.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (itemProfile.hasPendingBindings()) {
        return true;
    }
    if (itemToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet;
    // Only variable id 56 is accepted; any other id leaves state untouched and returns false so
    // the caller knows it was not set.
    if (56 == variableId) {
        this.mViewModel = (MyPageViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        requestRebind();
        variableSet = true;
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so 0 to 3
    // are the four LiveData sources and 4 and 5 the includes; an unknown id returns false and
    // marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingState((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelPurchaseState((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelBlockedState((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelLogoutState((AppMediatorLiveData) object, fieldId);
      case 4 :
        return onChangeItemToolbar((ViewerControlsBinding) object, fieldId);
      case 5 :
        return onChangeItemProfile((BaseListItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(LiveData ViewModelLoadingState, int fieldId) {
    // Only a whole-object change (BR._all) marks the source dirty; returning true tells the
    // framework a rebind is needed, while any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPurchaseState(MutableLiveData ViewModelPurchaseState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBlockedState(MutableLiveData ViewModelBlockedState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLogoutState(AppMediatorLiveData ViewModelLogoutState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemToolbar(ViewerControlsBinding ItemToolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemProfile(BaseListItemBinding ItemProfile, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshots and clears the flags under the lock so a change arriving mid-bind sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MyPageViewModel viewModel = mViewModel;
    // The status bar height is read only on a full rebind, since it is used only inside the 0x80
    // block below.
    float layoutsPaddingTop = (dirtyFlags & 0x80L) != 0L ? ScreenUtils.INSTANCE.getStatusBarHeight() : 0.0F;
    boolean hasUsername;
    CharSequence viewModelBlockedStateLoginSubject;
    String viewModelLogoutStateItemMessage;
    FeedItem.UserItem viewModelPurchaseStateValueItem;
    boolean noUsername;
    boolean viewModelLoadingStateIsNullable;
    int usernameVisibility;

    // 0xcf covers the four LiveData bits plus the view-model and full-rebind bits; changes only
    // inside the includes (0x10, 0x20) skip all reads and leave every local at its default.
    if ((dirtyFlags & 0xcfL) != 0L) {
        if ((dirtyFlags & 0xc1L) != 0L) {
            LiveData viewModelLoadingState;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.loadingState;
            } else {
                viewModelLoadingState = null;
            }
            // Re-registers slot 0 on each read so the observer follows the view model's current
            // LiveData, or drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelLoadingState);
            List viewModelLoadingStateValue;
            if (viewModelLoadingState != null) {
                viewModelLoadingStateValue = (List) viewModelLoadingState.getValue();
            } else {
                viewModelLoadingStateValue = null;
            }
            // False only for a non-null empty list; a null list or one with items gives true. With
            // an empty list the toolbar root gets false.
            viewModelLoadingStateIsNullable = !(viewModelLoadingStateValue != null ? viewModelLoadingStateValue.isEmpty() : false);
        } else {
            viewModelLoadingStateIsNullable = false;
        }
        long purchaseFlags = dirtyFlags & 0xc2L;
        if (purchaseFlags != 0L) {
            MutableLiveData<MyPageState.UserStateChanged> viewModelPurchaseState;
            if (viewModel != null) {
                viewModelPurchaseState = viewModel.purchaseState;
            } else {
                viewModelPurchaseState = null;
            }
            updateLiveDataRegistration(1, viewModelPurchaseState);
            MyPageState.UserStateChanged viewModelPurchaseStateValue;
            if (viewModelPurchaseState != null) {
                viewModelPurchaseStateValue = viewModelPurchaseState.getValue();
            } else {
                viewModelPurchaseStateValue = null;
            }
            if (viewModelPurchaseStateValue != null) {
                viewModelPurchaseStateValueItem = viewModelPurchaseStateValue.item;
            } else {
                viewModelPurchaseStateValueItem = null;
            }
            // A username counts only when the item exists and meUsername has at least one
            // character; an empty string gives hasUsername false.
            if (viewModelPurchaseStateValueItem != null && viewModelPurchaseStateValueItem.meUsername.length() > 0) {
                hasUsername = true;
            } else {
                hasUsername = false;
            }
            if (purchaseFlags != 0L) {
                // Records which username branch was taken in the local copy of the flags only:
                // 0x200 when one exists, else 0x100.
                dirtyFlags |= hasUsername ? 512L : 256L;
            }
            noUsername = !hasUsername;
            if (hasUsername) {
                // 0 and 8 are View.VISIBLE and View.GONE. With meUsername "" mboundView6 gets 8,
                // mboundView5 is shown and mboundView4 hidden.
                usernameVisibility = 0;
            } else {
                usernameVisibility = 8;
            }
        } else {
            noUsername = false;
            hasUsername = false;
            viewModelPurchaseStateValueItem = null;
            usernameVisibility = 0;
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            MutableLiveData<MyPageState.Header> viewModelBlockedState;
            if (viewModel != null) {
                viewModelBlockedState = viewModel.blockedState;
            } else {
                viewModelBlockedState = null;
            }
            updateLiveDataRegistration(2, viewModelBlockedState);
            MyPageState.Header viewModelBlockedStateValue;
            if (viewModelBlockedState != null) {
                viewModelBlockedStateValue = viewModelBlockedState.getValue();
            } else {
                viewModelBlockedStateValue = null;
            }
            if (viewModelBlockedStateValue != null) {
                viewModelBlockedStateLoginSubject = viewModelBlockedStateValue.loginSubject;
            } else {
                viewModelBlockedStateLoginSubject = null;
            }
        } else {
            viewModelBlockedStateLoginSubject = null;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            AppMediatorLiveData<MyPageState.ShowMessage> viewModelLogoutState;
            if (viewModel != null) {
                viewModelLogoutState = viewModel.logoutState;
            } else {
                viewModelLogoutState = null;
            }
            updateLiveDataRegistration(3, viewModelLogoutState);
            MyPageState.ShowMessage viewModelLogoutStateItem;
            if (viewModelLogoutState != null) {
                viewModelLogoutStateItem = viewModelLogoutState.getValue();
            } else {
                viewModelLogoutStateItem = null;
            }
            if (viewModelLogoutStateItem != null) {
                viewModelLogoutStateItemMessage = viewModelLogoutStateItem.message;
            } else {
                viewModelLogoutStateItemMessage = null;
            }
        } else {
            viewModelLogoutStateItemMessage = null;
        }
    } else {
        viewModelLoadingStateIsNullable = false;
        hasUsername = false;
        usernameVisibility = 0;
        viewModelBlockedStateLoginSubject = null;
        viewModelPurchaseStateValueItem = null;
        noUsername = false;
        viewModelLogoutStateItemMessage = null;
    }
    // One-time setup on a full rebind: click listeners, fixed toolbar layout values and the
    // status-bar top margin.
    if ((dirtyFlags & 0x80L) != 0L) {
        this.chevron.setOnClickListener(mCallback1);
        this.helper.setOnClickListener(mCallback2);
        this.itemToolbar.setProgress(5.71f);
        this.itemToolbar.setSpacing(DimenUtil.dpToPx(9));
        this.itemToolbar.setPaddingStart(DimenUtil.dpToPx(24));
        this.mboundView8.setOnClickListener(mCallback4);
        ViewBindingAdapters.setTopMargin(this.mboundView0, layoutsPaddingTop);
        this.mboundView7.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
        ViewBindingAdapters.setVisibleWithMotion(this.itemToolbar.getRoot(), viewModelLoadingStateIsNullable);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
        // Runs when purchaseState or the view model changes; a null item reaches setListener when
        // there is no state value.
        this.itemProfile.setListener(viewModelPurchaseStateValueItem);
        ViewBindingAdapters.setVisible(this.mboundView5, noUsername);
        ViewBindingAdapters.setVisible(this.mboundView4, hasUsername);
        this.mboundView6.setVisibility(usernameVisibility);
    }
    if ((dirtyFlags & 0xc0L) != 0L) {
        // Forwards the view model to the profile include whenever it changes or on a full rebind.
        this.itemProfile.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
        // mboundView4 gets its text from logoutState's message, while its visibility comes from
        // hasUsername above.
        TextBindingAdapters.setText(this.mboundView4, viewModelLogoutStateItemMessage);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
        TextBindingAdapters.setText(this.mboundView7, viewModelBlockedStateLoginSubject);
    }
    // Includes bind last, after this pass has handed them their variables.
    executeBindingsOn(itemProfile);
    executeBindingsOn(itemToolbar);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner to both includes so their LiveData observation uses the same lifecycle as
    // this binding.
    super.setLifecycleOwner(lifecycleOwner);
    itemProfile.setLifecycleOwner(lifecycleOwner);
    itemToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      // Helper click: only when the view model, purchaseState, its value and its item all exist; a
      // non-empty meUsername emits Retry, an empty one OpenSettings, and any null in the chain
      // emits nothing.
      case 2: {
        MyPageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            LiveData viewModelPurchaseState = viewModel.purchaseState;
            if (viewModelPurchaseState != null) {
                MyPageState.UserStateChanged viewModelPurchaseStateValue = (MyPageState.UserStateChanged) viewModelPurchaseState.getValue();
                if (viewModelPurchaseStateValue != null) {
                    FeedItem.UserItem item = viewModelPurchaseStateValue.item;
                    if (item != null) {
                        MyPageEvent actionOnClick = item.meUsername.length() > 0 ? MyPageEvent.Retry.INSTANCE : MyPageEvent.OpenSettings.INSTANCE;
                        viewModel.navigator.emit(actionOnClick);
                    }
                }
            }
        }
        break;
      }
      // mboundView7 click emits Logout when a view model is bound.
      case 3: {
        MyPageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigator.emit(MyPageEvent.Logout.INSTANCE);
        }
        break;
      }
      // mboundView8 click emits Share when a view model is bound.
      case 4: {
        MyPageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigator.emit(MyPageEvent.Share.INSTANCE);
        }
        break;
      }
    }
  }
}
