/*
 * Binds a CharacterViewModel's uiState LiveData to an included toolbar binding and applies insets
 * to a recycler view. Dirty bits in mDirtyFlags record what changed. setVariable, LiveData change
 * callbacks and invalidateAll set bits and request a rebind. executeBindings takes a snapshot of
 * the bits and clears them under the lock, then pushes only the affected values. The toolbar
 * binding is registered as contained, so invalidation, the lifecycle owner and pending-binding
 * checks are forwarded to it, and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.signupcharacter.CharacterViewModel;
import viewmodel.BaseViewModel;

public final class CharacterSignupBinding2 extends CharacterSignupBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Sized for the three mapped slots. The root at index 0 includes layout_toolbar, whose binding
    // lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    String[] layouts = {"layout_toolbar"};
    sIncludes.setIncludes(0, layouts,
      new int[] {2},
      new int[] {R.layout.layout_toolbar});
  }

  /**
   * Bit 0x1 marks a toolbar field change, 0x2 a uiState LiveData change, 0x4 a new view model and
   * 0x8 a full invalidate.
   */
  public long mDirtyFlags;

  public CharacterSignupBinding2(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings fills three slots: 0 is the CoordinatorLayout root, 1 is the recycler view and 2
    // is the included toolbar binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private CharacterSignupBinding2(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    super(bindingComponent, root, (ToolbarBinding) bindings[2],
        (RecyclerView) bindings[1]);
    // Starts with every bit set, though invalidateAll at the end of the constructor replaces this
    // with 0x8.
    this.mDirtyFlags = -1;
    // mark the included toolbar binding as contained in this one
    ViewDataBinding binding = this.toolbar;
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(binding);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharacterViewModel viewModel = this.mViewModel;
    ToolbarItem toolbarItemToolbar = null;
    LiveData<ToolbarItem> viewModelUiState = null;

    // 0xe is 0x2 | 0x4 | 0x8. For example, after setVariable sets 0x4, 0x4 & 0xe is nonzero, so
    // uiState is re-read and re-observed.
    if ((dirtyFlags & 0xeL) != 0) {
      // read viewModel.uiState
      if (viewModel != null) {
        viewModelUiState = viewModel.getUiState();
      }
      // Registering local field 1, even with null, replaces any previously observed LiveData.
      // Later value changes arrive through onFieldChange case 1 and set 0x2.
      updateLiveDataRegistration(1, viewModelUiState);

      // read viewModel.uiState.d()
      if (viewModelUiState != null) {
        // If the view model or its uiState is null, the toolbar item stays null and the toolbar
        // handler is cleared.
        toolbarItemToolbar = viewModelUiState.getValue();
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.toolbar.setHandler(toolbarItemToolbar);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Only invalidateAll sets 0x8, so insets are applied once per full invalidation and not when
      // the view model changes.
      ViewInsetter.applyInsets(this.recyclerView, false, true, false);
    }
    // Runs after the handler is set, on every pass, so the toolbar rebinds with the fresh item.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Forwards the full invalidation so the included toolbar rebinds everything as well.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings are pending if either this binding or the contained toolbar still has dirty bits.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar so that any LiveData it observes follows the same
    // lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only id 56, the view model, is accepted. Any other id leaves state unchanged and returns
    // false.
    if (56 == variableId) {
      this.mViewModel = (CharacterViewModel) variable;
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
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 is the toolbar and 1 is the uiState LiveData. Unknown ids return false, so no
    // rebind follows.
    switch (localFieldId) {
    case 0 :
      return onChangeToolbarInternal((ToolbarBinding) object, fieldId);
    case 1 :
      return onChangeViewModelUiState((LiveData<ToolbarItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarInternal(final ToolbarBinding ToolbarInternal,
      final int fieldId) {
    // Only fieldId 0, a whole-object change, marks the binding dirty. Returning true lets
    // ViewDataBinding schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUiState(final LiveData<ToolbarItem> ViewModelUiState,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
