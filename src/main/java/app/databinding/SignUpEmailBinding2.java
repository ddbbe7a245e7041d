/*
 * Binds the e-mail sign-up screen to a SignUpEmailViewModel: an e-mail edit text, a submit text
 * view and an included toolbar. It uses the same dirty-bit scheme as the other bindings. Setters
 * and change handlers set bits under the lock, and executeBindings clears them and updates
 * matching views. The e-mail state and ui-state LiveData are registered during executeBindings, so
 * their changes return through onFieldChange. One click callback posts a submit intent to the view
 * model's data source.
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

import com.vellenor.R;
import com.vellenor.ui.signupemail.SignUpEmailViewModel;
import com.vellenor.widget.VellenorEditText;

import callback.ClickListener;
import app.insets.ViewInsetter;
import app.signup2.EmailIntent;
import app.signup2.EmailState;
import app.toolbar.ToolbarItem;
import ui.binding.ViewBindingAdapters;

public final class SignUpEmailBinding2 extends SignUpEmailBinding implements ClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives tv_title and tv_subtitle slots 4 and 5 so that mapBindings finds them by id; they are
   * not passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bit map: 0x1 e-mail state, 0x2 toolbar binding, 0x4 ui state, 0x8 view model, 0x10 full
   * invalidate.
   */
  public long mDirtyFlags = -1L;
  public final CoordinatorLayout mRoot;
  public final ClickListener mCallback;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    String[] includeLayouts = new String[] { "layout_toolbar" };
    sIncludes.setIncludes(0, includeLayouts, new int[] { 3 },
      new int[] { R.layout.layout_toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_subtitle, 5);
  }

  public SignUpEmailBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private SignUpEmailBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slot mapping: 2 info view, 1 edit text, 3 toolbar, and 0 is the root CoordinatorLayout kept
    // in mRoot.
    super(bindingComponent, view, (AppCompatTextView) objects[2], (VellenorEditText) objects[1], (ToolbarBinding) objects[3]);
    infoView.setTag(null);
    emailEditText.setTag(null);
    ViewDataBinding toolbar = toolbarBinding;
    setContainedBinding(toolbar);
    mRoot = (CoordinatorLayout) objects[0];
    mRoot.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // handleCallback ignores the source id, so this single callback always posts Submit.
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled;
    // Bit 0x8 is part of both masks 0x19 and 0x1c, so a new view model re-reads both LiveData
    // sources.
    if (56 == variableId) {
      viewModel = (SignUpEmailViewModel) value;
      synchronized (this) {
        mDirtyFlags |= 0x8L;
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
    SignUpEmailViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = viewModel != null;
    if (viewModelJavaLangObjectNull) {
      // Nothing is posted while the view model is null.
      viewModel.getDataSource().post(EmailIntent.Submit.INSTANCE);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    // Copy and clear under the lock, so that changes arriving mid-bind schedule another pass.
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SignUpEmailViewModel viewModelLocal = viewModel;
    ToolbarItem viewModelUiState = null;
    boolean viewModelEmailStateValueValueStateFocused;

    // 0x1d is the union of 0x19 and 0x1c.
    if ((dirtyFlagsLocal & 0x1dL) != 0L) {
      // 0x19 is 0x10 | 0x8 | 0x1. For example, an e-mail state change alone gives 0x1, which
      // re-reads only the e-mail chain and leaves the toolbar untouched.
      if ((dirtyFlagsLocal & 0x19L) != 0L) {
        LiveData<EmailState.Email> emailState = viewModelLocal != null ? viewModelLocal.getEmailState() : null;
        updateLiveDataRegistration(0, emailState);

        EmailState.Email viewModelEmailStateValue = emailState != null ? emailState.getValue() : null;
        VellenorEditText.Value value = viewModelEmailStateValue != null ? viewModelEmailStateValue.getValue() : null;
        // A null at any step of the chain yields null, the instanceof test is then false, and the
        // view is disabled.
        VellenorEditText.State emailStateValueValueState = value != null ? value.getState() : null;
        // The submit button is enabled only while the e-mail field reports the focused state.
        viewModelEmailStateValueValueStateFocused = emailStateValueValueState instanceof VellenorEditText.State.Focused;
      } else {
        viewModelEmailStateValueValueStateFocused = false;
      }
      if ((dirtyFlagsLocal & 0x1cL) != 0L) {
        LiveData<ToolbarItem> uiState = viewModelLocal != null ? viewModelLocal.getUiState() : null;
        updateLiveDataRegistration(2, uiState);
        if (uiState != null) {
          viewModelUiState = uiState.getValue();
        }
      }
    } else {
      viewModelEmailStateValueValueStateFocused = false;
    }
    if ((dirtyFlagsLocal & 0x19L) != 0L) {
      infoView.setEnabled(viewModelEmailStateValueValueStateFocused);
    }
    // 0x10 comes only from invalidateAll, so the click listener, field type, hint and insets are
    // applied once for each full refresh.
    if ((dirtyFlagsLocal & 0x10L) != 0L) {
      infoView.setOnClickListener(mCallback);
      ViewBindingAdapters.setEditTextType(emailEditText, VellenorEditText.Type.Email);
      VellenorEditText text = emailEditText;
      // The hint string is loaded from the edit text's own resources.
      ViewBindingAdapters.setHint2(text, text.getResources().getString(R.string.sign_up_email_hint));
      ViewInsetter.applyInsets(mRoot, false, true, false);
    }
    if ((dirtyFlagsLocal & 0x1cL) != 0L) {
      toolbarBinding.setHandler(viewModelUiState);
    }
    // The toolbar binding is executed at once so the handler set above shows in this pass.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any earlier bits are replaced, but 0x10 is part of every mask, so every view is rewritten
      // anyway.
      mDirtyFlags = 0x10L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0 and 2 match the LiveData registration ids; 1 is the toolbar child.
    switch (localFieldId) {
      case 0 :
        return onChangeEmailState((LiveData) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeUiState((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmailState(LiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUiState(LiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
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

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
}
