package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import app.callback.ClickListener;
import app.insets.ViewInsetter;
import app.signup3.PasswordFieldState;
import app.signup3.PasswordInputEvent;
import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.signuppassword.SignUpPasswordViewModel;
import com.vellenor.widget.VellenorEditText;

/**
 * Binds the sign-up password form. The title text is enabled only while both password fields are
 * valid.
 */
public final class SignUpPasswordBinding2 extends SignUpPasswordBinding implements ClickListener.ClickHandler {
  /**
   * Six slots. Slot 4 holds the included layout_toolbar, which is cast to ToolbarBinding in the
   * constructor.
   */
  public static final ViewDataBinding.d_2 includedLayouts = new ViewDataBinding.d_2(6);

  static {
    String[] includes0 = new String[]{"layout_toolbar", };
    int[] includes1 = new int[]{4};
    int[] includes2 = new int[]{R.layout.layout_toolbar, };
    includedLayouts.a(0, includes1, includes2, includes0);
  }

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_title, 5);
  }

  public final CoordinatorLayout rootLayout;

  public final ClickListener clickCallback;

  public long dirtyFlags = -1;

  public SignUpPasswordBinding2(final androidx.databinding.c_2 bindingComponent, final View view) {
    this(bindingComponent, view, u(bindingComponent, view, 6, includedLayouts, viewIdMap));
  }

  private SignUpPasswordBinding2(final androidx.databinding.c_2 bindingComponent, final View view,
      final Object[] bindings) {
    super(bindingComponent, view, (AppCompatTextView) bindings[3], (VellenorEditText) bindings[1],
        (VellenorEditText) bindings[2], (ToolbarBinding) bindings[4]);
    this.titleText.setTag(null);
    this.passwordInput.setTag(null);
    this.mboundView2.setTag(null);
    if (passwordRule != null) {
      passwordRule.P = this;
    }
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.clickCallback = new ClickListener(this, 1);
    this.s();
  }

  @Override
  public final void onClick(final int id) {
    SignUpPasswordViewModel _viewModel = viewModel;
    boolean _tmpViewModelNotNull1 = (_viewModel != null ? _viewModel != null : false);
    if (_tmpViewModelNotNull1) {
      _viewModel.dataSource.c(PasswordInputEvent.PasswordCleared.INSTANCE);
    }
  }

  @Override
  public final void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean passwordInputStateIsValid = false;
    ToolbarItem toolbarStateGetValue = null;
    SignUpPasswordViewModel _viewModel = viewModel;
    // The flag bits are: 0x1 confirm state, 0x2 included toolbar binding, 0x4 password state, 0x8
    // toolbar state, 0x10 view model, 0x20 first pass. 0x3d covers every bit except 0x2.
    if ((dirtyFlags & 0x3dL) != 0) {
      // 0x35 covers the confirm, password, view model and first-pass bits. A confirm-only change
      // still rereads the password, because the confirm read below depends on its result.
      long dirtyFlagsBinding0 = (dirtyFlags) & (0x35L);
      if (dirtyFlagsBinding0 != 0) {
        androidx.lifecycle.f0_2<PasswordFieldState.PasswordValue> passwordInputState = null;
        if (_viewModel != null) {
          passwordInputState = _viewModel.passwordState;
        }
        this.B(2, passwordInputState);
        PasswordFieldState.PasswordValue passwordInputStateGetValue = null;
        if (passwordInputState != null) {
          passwordInputStateGetValue = passwordInputState.d();
        }
        VellenorEditText.Value passwordInputStateGetValueValue = null;
        if (passwordInputStateGetValue != null) {
          passwordInputStateGetValueValue = passwordInputStateGetValue.value;
        }
        VellenorEditText.State passwordInputStateGetValueValueState = null;
        if (passwordInputStateGetValueValue != null) {
          passwordInputStateGetValueValueState = passwordInputStateGetValueValue.state;
        }
        if (passwordInputStateGetValueValueState != null) {
          passwordInputStateIsValid = passwordInputStateGetValueValueState instanceof VellenorEditText.State.Valid;
        }
        if (dirtyFlagsBinding0 != 0) {
          if (passwordInputStateIsValid) {
            // 0x80 and 0x40 are never set by an observer. They are derived here only to gate the
            // confirm read. For example, if the confirm field changes (0x1) while the password is
            // valid, the flags gain 0x80 and the confirm state is read.
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
      }
      // 0x38 covers the first pass, the view model and the toolbar state bits.
      if ((dirtyFlags & 0x38L) != 0) {
        androidx.lifecycle.f0_2<ToolbarItem> toolbarState = null;
        if (_viewModel != null) {
          toolbarState = _viewModel.toolbarState;
        }
        this.B(3, toolbarState);
        if (toolbarState != null) {
          toolbarStateGetValue = toolbarState.d();
        }
      }
    }
    boolean confirmInputStateIsValid = false;
    // the confirmation field is only read while the first field is valid
    if ((dirtyFlags & 0x80L) != 0) {
      androidx.lifecycle.f0_2<PasswordFieldState.PasswordReValue> confirmInputState = null;
      if (_viewModel != null) {
        confirmInputState = _viewModel.confirmPasswordState;
      }
      // Local field id 0 routes back to confirmInputState(), which sets bit 0x1.
      this.B(0, confirmInputState);
      PasswordFieldState.PasswordReValue confirmInputStateGetValue = null;
      if (confirmInputState != null) {
        confirmInputStateGetValue = confirmInputState.d();
      }
      VellenorEditText.Value confirmInputStateGetValueValue = null;
      if (confirmInputStateGetValue != null) {
        confirmInputStateGetValueValue = confirmInputStateGetValue.value;
      }
      VellenorEditText.State confirmInputStateGetValueValueState = null;
      if (confirmInputStateGetValueValue != null) {
        confirmInputStateGetValueValueState = confirmInputStateGetValueValue.state;
      }
      if (confirmInputStateGetValueValueState != null) {
        confirmInputStateIsValid = confirmInputStateGetValueValueState instanceof VellenorEditText.State.Valid;
      }
    }
    long dirtyFlagsBinding1 = (dirtyFlags) & (0x35L);
    // Forced to false while the password is invalid, so a valid confirm value alone never enables
    // the title text.
    if (dirtyFlagsBinding1 == 0 || !passwordInputStateIsValid) {
      confirmInputStateIsValid = false;
    }
    if (dirtyFlagsBinding1 != 0) {
      this.titleText.setEnabled(confirmInputStateIsValid);
    }
    // Bit 32 is set only by s(), so the listener, input types, hints and insets are applied once.
    if ((dirtyFlags & 32) != 0) {
      this.titleText.setOnClickListener(this.clickCallback);
      ViewBindingAdapters.setEditTextType(this.passwordInput, ((VellenorEditText.Type2) (VellenorEditText.Type2.Password)));
      ViewBindingAdapters.setHint2(this.passwordInput, this.passwordInput.getResources().getString(R.string.sign_up_password_hint));
      ViewBindingAdapters.setEditTextType(this.mboundView2, ((VellenorEditText.Type2) (VellenorEditText.Type2.Password)));
      ViewBindingAdapters.setHint2(this.mboundView2, this.mboundView2.getResources().getString(R.string.sign_up_password_re_hint));
      ViewInsetter.applyInsets(this.rootLayout,false,true,false);
    }
    if ((dirtyFlags & 56) != 0) {
      this.passwordRule.setHandler(toolbarStateGetValue);
    }
    // Runs on every pass, not only when a bit is set.
    this.passwordRule.o();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work while this binding's own flags are clear but the included
    // binding's r() is true.
    if (passwordRule.r()) {
      return true;
    }
    return false;
  }

  @Override
  public final void s() {
    synchronized(this) {
      dirtyFlags = 32;
    }
    // The included binding is reset together with this one, before x() runs.
    passwordRule.s();
    x();
  }

  @Override
  public final boolean v(final int localFieldId, final int fieldId, final Object object) {
    switch (localFieldId) {
      case 0: {
        return confirmInputState((androidx.lifecycle.f0_2) object, fieldId);
      }
      case 1: {
        return passwordRule((ToolbarBinding) object, fieldId);
      }
      case 2: {
        return passwordInputState((androidx.lifecycle.f0_2) object, fieldId);
      }
      case 3: {
        return toolbarState((androidx.lifecycle.f0_2) object, fieldId);
      }
    }
    return false;
  }

  private boolean confirmInputState(final androidx.lifecycle.f0_2 confirmInputState,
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

  private boolean passwordInputState(final androidx.lifecycle.f0_2 passwordInputState,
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

  private boolean toolbarState(final androidx.lifecycle.f0_2 toolbarState,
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
  public final void z(final androidx.lifecycle.w_2 lifecycleOwner) {
    super.z(lifecycleOwner);
    // Forwards the same lifecycle owner to the included binding.
    passwordRule.z(lifecycleOwner);
  }

  @Override
  public final boolean A(final int variableId, final Object component) {
    boolean variableSet = true;
    if (56 == variableId) {
      viewModel = (SignUpPasswordViewModel) component;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      k(56);
      x();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
