/*
 * Binds the sign-up password screen: two password inputs, a title text that is enabled when both
 * inputs are Focused and dispatches PasswordCleared when clicked, and an included toolbar layout
 * held as passwordRule. The observed sources share one dirty-flag word (confirm state 0x1,
 * passwordRule 0x2, password state 0x4, toolbar state 0x8), with 0x10 for a new view model and
 * 0x20 for invalidateAll. executeBindings also derives 0x80 or 0x40 from whether the password
 * state is Focused, and reads the confirm state only under 0x80. Each pass ends by running the
 * included binding; invalidation, pending checks and the lifecycle owner are passed on to it as
 * well.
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

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.insets.ViewInsetter;
import app.signup3.PasswordFieldState;
import app.signup3.PasswordInputEvent;
import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.signuppassword.SignUpPasswordViewModel;
import com.vellenor.widget.VellenorEditText;

public final class SignUpPasswordBinding2 extends SignUpPasswordBinding implements ClickListener.ClickHandler {
  /**
   * The root at slot 0 includes one layout_toolbar, whose binding fills slot 4 of the six-entry
   * bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);

  static {
    String[] includes0 = new String[]{"layout_toolbar", };
    int[] includes1 = new int[]{4};
    int[] includes2 = new int[]{R.layout.layout_toolbar, };
    includedLayouts.setIncludes(0, includes0, includes1, includes2);
  }

  /**
   * tv_title is found by id into slot 5, while slots 1 to 3 hold the two inputs and the title
   * text.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_title, 5);
  }

  public final CoordinatorLayout rootLayout;

  public final ClickListener clickCallback;

  public long dirtyFlags = -1;

  public SignUpPasswordBinding2(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
  }

  private SignUpPasswordBinding2(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    super(bindingComponent, view, (AppCompatTextView) bindings[3], (VellenorEditText) bindings[1],
        (VellenorEditText) bindings[2], (ToolbarBinding) bindings[4]);
    this.titleText.setTag(null);
    this.passwordInput.setTag(null);
    this.confirmInput.setTag(null);
    // Links the included toolbar binding to this one as its container before the first
    // invalidateAll reaches it.
    if (passwordRule != null) {
      setContainedBinding(passwordRule);
    }
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.clickCallback = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void onClick(final int id) {
    SignUpPasswordViewModel _viewModel = viewModel;
    boolean _tmpViewModelNotNull1 = (_viewModel != null ? _viewModel != null : false);
    if (_tmpViewModelNotNull1) {
      _viewModel.getDataSource().dispatch(PasswordInputEvent.PasswordCleared.INSTANCE);
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean passwordInputStateIsValid = false;
    ToolbarItem toolbarStateGetValue = null;
    SignUpPasswordViewModel _viewModel = viewModel;
    // Mask 0x3d is every source and state bit except passwordRule's 0x2, so a change in the
    // included binding alone reads no LiveData here.
    if ((dirtyFlags & 0x3dL) != 0) {
      // Mask 0x35 groups the confirm state, password state, view model and initial bits, so even a
      // confirm-state change recomputes the password field's Focused check before the confirm
      // field is read.
      long dirtyFlagsBinding0 = (dirtyFlags) & (0x35L);
      if (dirtyFlagsBinding0 != 0) {
        LiveData<PasswordFieldState.Password> passwordInputState = null;
        if (_viewModel != null) {
          passwordInputState = _viewModel.getPasswordState();
        }
        // Registers the password LiveData under local field id 2, which onFieldChange maps back to
        // bit 0x4.
        this.updateLiveDataRegistration(2, passwordInputState);
        PasswordFieldState.Password passwordInputStateGetValue = null;
        if (passwordInputState != null) {
          passwordInputStateGetValue = passwordInputState.getValue();
        }
        VellenorEditText.Value passwordInputStateGetValueValue = null;
        if (passwordInputStateGetValue != null) {
          passwordInputStateGetValueValue = passwordInputStateGetValue.getValue();
        }
        VellenorEditText.State passwordInputStateGetValueValueState = null;
        if (passwordInputStateGetValueValue != null) {
          passwordInputStateGetValueValueState = passwordInputStateGetValueValue.getState();
        }
        if (passwordInputStateGetValueValueState != null) {
          // Named IsValid but set only when the field's state is VellenorEditText.State.Focused; a
          // null at any step of the chain leaves it false.
          passwordInputStateIsValid = passwordInputStateGetValueValueState instanceof VellenorEditText.State.Focused;
        }
        if (dirtyFlagsBinding0 != 0) {
          if (passwordInputStateIsValid) {
            // These derived bits live only in the local copy for this pass: 0x80 opens the
            // confirm-field read below, and 0x40 records the other outcome.
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
      }
      // Mask 0x38 rereads the toolbar item on a toolbar-state change, a new view model or the
      // initial pass.
      if ((dirtyFlags & 0x38L) != 0) {
        LiveData<ToolbarItem> toolbarState = null;
        if (_viewModel != null) {
          toolbarState = _viewModel.getUiState();
        }
        this.updateLiveDataRegistration(3, toolbarState);
        if (toolbarState != null) {
          toolbarStateGetValue = toolbarState.getValue();
        }
      }
    }
    boolean confirmInputStateIsValid = false;
    // the confirmation field is only read while the first field is valid
    if ((dirtyFlags & 0x80L) != 0) {
      LiveData<PasswordFieldState.PasswordRe> confirmInputState = null;
      if (_viewModel != null) {
        confirmInputState = _viewModel.getConfirmState();
      }
      // The registration under local field id 0 is refreshed only on passes where the password
      // field is Focused.
      this.updateLiveDataRegistration(0, confirmInputState);
      PasswordFieldState.PasswordRe confirmInputStateGetValue = null;
      if (confirmInputState != null) {
        confirmInputStateGetValue = confirmInputState.getValue();
      }
      VellenorEditText.Value confirmInputStateGetValueValue = null;
      if (confirmInputStateGetValue != null) {
        confirmInputStateGetValueValue = confirmInputStateGetValue.getValue();
      }
      VellenorEditText.State confirmInputStateGetValueValueState = null;
      if (confirmInputStateGetValueValue != null) {
        confirmInputStateGetValueValueState = confirmInputStateGetValueValue.getState();
      }
      if (confirmInputStateGetValueValueState != null) {
        confirmInputStateIsValid = confirmInputStateGetValueValueState instanceof VellenorEditText.State.Focused;
      }
    }
    // Example: password Focused and confirm Focused keep the flag true and enable the title; if
    // the password is not Focused, the confirm value is never read and the title is disabled.
    long dirtyFlagsBinding1 = (dirtyFlags) & (0x35L);
    if (dirtyFlagsBinding1 == 0 || !passwordInputStateIsValid) {
      confirmInputStateIsValid = false;
    }
    if (dirtyFlagsBinding1 != 0) {
      this.titleText.setEnabled(confirmInputStateIsValid);
    }
    // Bit 0x20 comes only from invalidateAll, so the click listener, input types, hints and insets
    // are applied once per full invalidation.
    if ((dirtyFlags & 32) != 0) {
      this.titleText.setOnClickListener(this.clickCallback);
      ViewBindingAdapters.setEditTextType(this.passwordInput, ((VellenorEditText.Type) (VellenorEditText.Type.Password)));
      ViewBindingAdapters.setHint2(this.passwordInput, this.passwordInput.getResources().getString(R.string.sign_up_password_hint));
      ViewBindingAdapters.setEditTextType(this.confirmInput, ((VellenorEditText.Type) (VellenorEditText.Type.Password)));
      ViewBindingAdapters.setHint(this.confirmInput, this.confirmInput.getResources().getString(R.string.sign_up_password_re_hint));
      ViewInsetter.applyInsets(this.rootLayout,false,true,false);
    }
    if ((dirtyFlags & 56) != 0) {
      // The included binding receives the toolbar item, which stays null when the view model or
      // its LiveData value is null.
      this.passwordRule.setHandler(toolbarStateGetValue);
    }
    // Runs the included binding's pending work after this binding's own, on every pass.
    executeBindingsOn(this.passwordRule);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending for this one too.
    if (passwordRule.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 32;
    }
    // Invalidating the included binding as well puts both through a full rebind.
    passwordRule.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids are 0 confirm LiveData, 1 the included binding, 2 password LiveData and 3
    // toolbar LiveData; each handler sets its bit only for field id 0.
    switch (localFieldId) {
      case 0: {
        return confirmInputState((LiveData) object, fieldId);
      }
      case 1: {
        return passwordRule((ToolbarBinding) object, fieldId);
      }
      case 2: {
        return passwordInputState((LiveData) object, fieldId);
      }
      case 3: {
        return toolbarState((LiveData) object, fieldId);
      }
    }
    return false;
  }

  private boolean confirmInputState(final LiveData confirmInputState,
      final int fieldId) {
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

  private boolean passwordRule(final ToolbarBinding passwordRule, final int fieldId) {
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

  private boolean passwordInputState(final LiveData passwordInputState,
      final int fieldId) {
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

  private boolean toolbarState(final LiveData toolbarState,
      final int fieldId) {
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
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding shares the lifecycle owner, so its observers follow the same lifecycle.
    passwordRule.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object component) {
    boolean variableSet = true;
    // Only variable id 56 is accepted; its bit 0x10 falls inside the 0x3d, 0x35 and 0x38 masks, so
    // a new view model rereads every source.
    if (56 == variableId) {
      viewModel = (SignUpPasswordViewModel) component;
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
