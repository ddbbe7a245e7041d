/*
 * Binds a form with an email input, a message text that acts as a button, and an included toolbar.
 * The view model supplies two LiveData sources: the email field state, which enables the message
 * text only for non-empty input that is not in an error state, and a toolbar item that is handed
 * to the toolbar binding. Bits 0x1 (email state changed), 0x2 (toolbar binding changed), 0x4
 * (toolbar item changed), 0x8 (view model set) and 0x10 (initial pass) decide what executeBindings
 * recomputes. Clicking the message text dispatches a dismiss event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.login.AccountEvent;
import app.login.UiEffect;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.passwordfind.PasswordFindViewModel;
import com.vellenor.widget.VellenorEditText;
import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;

public final class PasswordFindBinding2 extends PasswordFindBinding implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in total; slot 0, the root, includes layout_toolbar, whose binding is placed in
    // slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"layout_toolbar"},
        new int[] {3},
        new int[] { R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_subtitle, 5);
  }

  // views

  public final CoordinatorLayout toolbarLayout;

  // variables

  public long mDirtyFlags = -1L;

  public final ClickListener mCallback2;

  // constructor

  public PasswordFindBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  // receives the views collected by mapBindings
  private PasswordFindBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the message text, slot 1 the email field and slot 3 the included toolbar binding.
    super(bindingComponent, root
        , (AppCompatTextView) bindings[2], (VellenorEditText) bindings[1], (ToolbarBinding) bindings[3]);
    this.messageText.setTag(null);
    this.inputField.setTag(null);
    // Links the toolbar as a contained binding, so rebind requests from it go through this parent.
    setContainedBinding(this.toolbarBinding);
    this.toolbarLayout = (CoordinatorLayout) bindings[0];
    this.toolbarLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickListener(this, 1);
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
    // Pending work in the included toolbar means this layout is not fully bound either.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (56 == variableId) {
      this.viewModel = (PasswordFindViewModel) variable;
      synchronized(this) {
        // 0x8 falls in both masks, 0x19 and 0x1c, so a new view model re-reads both LiveData
        // sources and re-registers their observers.
        mDirtyFlags |= 0x8L;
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
    PasswordFindViewModel viewModel = this.viewModel;
    ToolbarItem viewModelToolbarItemValue = null;
    boolean messageTextIsEnabled;

    // 0x1d is the union of the email mask 0x19 and the toolbar mask 0x1c. For example, flags of
    // 0x2 alone skip this block and leave the toolbar handler untouched.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<UiEffect.Email> viewModelUiState;
        if (viewModel != null) {
          viewModelUiState = viewModel.getPasswordState();
        } else {
          viewModelUiState = null;
        }
        // Slot 0 observes the email state, so a new value calls onChangeViewModelUiState and sets
        // 0x1; a null source drops any earlier observation in that slot.
        updateLiveDataRegistration(0, viewModelUiState);

        UiEffect.Email viewModelUiStateValue;
        if (viewModelUiState != null) {
          viewModelUiStateValue = viewModelUiState.getValue();
        } else {
          viewModelUiStateValue = null;
        }

        VellenorEditText.Value viewModelUiStateEmail;
        if (viewModelUiStateValue != null) {
          viewModelUiStateEmail = viewModelUiStateValue.getValue();
        } else {
          viewModelUiStateEmail = null;
        }

        if (viewModelUiStateEmail != null) {
          // enabled once a non-empty address is entered that is not in an error state
          messageTextIsEnabled = !(viewModelUiStateEmail.getState() instanceof VellenorEditText.State.Error)
              && viewModelUiStateEmail.getText().length() > 0;
        } else {
          messageTextIsEnabled = false;
        }
      } else {
        // This branch runs only with 0x4 set and none of 0x19's bits. The false value is then
        // never applied, because the setEnabled step below also requires 0x19.
        messageTextIsEnabled = false;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<ToolbarItem> viewModelToolbarItem;
        if (viewModel != null) {
          viewModelToolbarItem = viewModel.getUiState();
        } else {
          viewModelToolbarItem = null;
        }
        // Slot 2 watches the toolbar item. A change sets 0x4, which re-runs only the toolbar
        // branch and not the email check.
        updateLiveDataRegistration(2, viewModelToolbarItem);

        if (viewModelToolbarItem != null) {
          viewModelToolbarItemValue = viewModelToolbarItem.getValue();
        }
      }
    } else {
      messageTextIsEnabled = false;
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.messageText.setEnabled(messageTextIsEnabled);
    }
    // One-time setup on the initial pass: the click listener, the email input type, the hint text
    // and the top insets on the toolbar container.
    if ((dirtyFlags & 0x10L) != 0) {
      this.messageText.setOnClickListener(mCallback2);
      ViewBindingAdapters.setEditTextType(this.inputField, VellenorEditText.Type.Email);
      ViewBindingAdapters.setHint(this.inputField, this.inputField.getResources().getString(R.string.sign_up_email_hint));
      ViewInsetter.applyInsets(this.toolbarLayout, false, true, false);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.toolbarBinding.setHandler(viewModelToolbarItemValue);
    }
    // Runs the toolbar's own pending bindings after its handler is set, so it shows the new item
    // in the same pass.
    executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Resets the flags to just the initial bit, whose masks cover every branch, so the next pass
      // binds everything once; the toolbar is invalidated too.
      mDirtyFlags = 0x10L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registration slots: 0 is the email state, 1 the toolbar binding and 2
    // the toolbar item.
    switch (localFieldId) {
    case 0 :
      return onChangeViewModelUiState((LiveData) object, fieldId);
    case 1 :
      return onChangeToolbar((ToolbarBinding) object, fieldId);
    case 2 :
      return onChangeViewModelToolbarItem((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState(LiveData ViewModelUiState, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the binding dirty; other ids return false, so no rebind is
      // scheduled.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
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
  private boolean onChangeViewModelToolbarItem(LiveData ViewModelToolbarItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    final PasswordFindViewModel viewModel = this.viewModel;

    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = viewModel != null;
    if (viewModelJavaLangObjectNull) {
      viewModel.getActionDispatcher().dispatch(AccountEvent.Dismiss.INSTANCE);
    }
  }
}
