/*
 * Binds the sign-in screen to a SignInViewModel: an included toolbar, four image buttons, three
 * text views and a state text. Each click becomes a singleton SignInEvent pushed into the view
 * model store's action relay. Two LiveData values are observed: state feeds the state text and
 * uiState feeds the toolbar's handler. A change marks a bit in dirtyFlags, and executeBindings
 * redoes only the views those bits cover, then runs the toolbar binding's own pending work. The
 * toolbar shares invalidation, pending checks and lifecycle owner with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.signin.SignInViewModel;
import app.insets.ViewInsetter;
import app.signin2.SignInEvent;
import app.toolbar.ToolbarItem;

public final class SignInBinding2 extends SignInBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 toolbar changed, 2 state LiveData changed, 4 uiState LiveData changed, 8 viewModel
     * set, 16 full invalidate (click listeners and insets). It starts all set, and the
     * constructor's invalidateAll resets it to 16.
     */
    public long dirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final ClickListener kakaoSignInClick;
    public final ClickListener loginClick;
    public final ClickListener facebookSignInClick;
    public final ClickListener naverSignInClick;
    public final ClickListener signUpClick;
    public final ClickListener googleSignInClick;

    static {
        // The toolbar layout included under the root (slot 0) is bound into slot 8, which the
        // constructor hands on as a ToolbarBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        // These views are found by id into slots 9 to 11 but get no bindings in this class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_logo, 9);
        viewsWithIds.put(R.id.flow, 10);
        viewsWithIds.put(R.id.divider, 11);
    }

    public SignInBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private SignInBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (ToolbarBinding) bindings[8],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        this.facebookSignInButton.setTag(null);
        this.googleSignInButton.setTag(null);
        this.kakaoSignInButton.setTag(null);
        this.naverSignInButton.setTag(null);
        // links the included toolbar binding to this one
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateTextView.setTag(null);
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number given to each listener is the case it matches in onClick; for example, 5
        // pairs loginClick with the login event.
        this.kakaoSignInClick = new ClickListener(this, 2);
        this.loginClick = new ClickListener(this, 5);
        this.facebookSignInClick = new ClickListener(this, 3);
        this.naverSignInClick = new ClickListener(this, 1);
        this.signUpClick = new ClickListener(this, 6);
        this.googleSignInClick = new ClickListener(this, 4);
        // Sets dirtyFlags to 16 and invalidates the toolbar, so the first bind sets the listeners
        // and insets and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // marks a fresh pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignInViewModel viewModel = this.viewModel;
        CharSequence str1 = null;
        ToolbarItem toolbarItem1 = null;
        // 26 is bits 2, 8 and 16 (state text), 28 is bits 4, 8 and 16 (toolbar), and 30 is their
        // union. Example: if only state changes, flags are 2. 26 matches, so the text is reread
        // and set; 28 does not, so the toolbar keeps its handler.
        if ((30L & flags) != 0) {
            if ((flags & 26L) != 0) {
                // read viewModel.state.value
                LiveData<CharSequence> state = viewModel != null ? viewModel.getState() : null;

                // Registers the current state LiveData under local field 1, so its changes come
                // back through onFieldChange case 1; a new view model replaces the old
                // registration.
                this.updateLiveDataRegistration(1, state);
                str1 = state != null ? state.getValue() : null;
            }

            if ((flags & 28L) != 0) {
                // read viewModel.uiState.value
                androidx.lifecycle.MutableLiveData<ToolbarItem> toolbarItem = viewModel != null ? viewModel.getUiState() : null;
                this.updateLiveDataRegistration(2, toolbarItem);
                if (toolbarItem != null) {
                    toolbarItem1 = toolbarItem.getValue();
                }
            }
        }
        // Bit 16 is set only by invalidateAll, so listeners and insets are applied on a full bind
        // and not on each data change.
        if ((16L & flags) != 0) {
            this.facebookSignInButton.setOnClickListener(this.facebookSignInClick);
            this.googleSignInButton.setOnClickListener(this.googleSignInClick);
            this.kakaoSignInButton.setOnClickListener(this.kakaoSignInClick);
            this.naverSignInButton.setOnClickListener(this.naverSignInClick);
            ViewInsetter.applyInsets(this.rootLayout, false, true, false);
            this.loginButton.setOnClickListener(this.loginClick);
            this.signUpButton.setOnClickListener(this.signUpClick);
        }
        if ((flags & 28L) != 0) {
            this.toolbar.setHandler(toolbarItem1);
        }
        if ((flags & 26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTextView, str1);
        }
        // runs the included toolbar's pending bindings
        executeBindingsOn(this.toolbar);
    }

    /**
     * Every case reads the current view model and does nothing when it is null. Otherwise it sends
     * one singleton event, so repeated taps resend the same instance. Ids outside 1 to 6 fall to
     * default and are ignored.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                SignInViewModel viewModel1 = this.viewModel;
                boolean result = viewModel1 != null;
                if (result) {
                    viewModel1.getStore().getActionRelay().accept(SignInEvent.NaverSignIn.INSTANCE);
                }
                break;
            }
            case 2: {
                SignInViewModel viewModel1 = this.viewModel;
                boolean result = viewModel1 != null;
                if (result) {
                    viewModel1.getStore().getActionRelay().accept(SignInEvent.KakaoSignIn.INSTANCE);
                }
                break;
            }
            case 3: {
                SignInViewModel viewModel1 = this.viewModel;
                boolean result = viewModel1 != null;
                if (result) {
                    viewModel1.getStore().getActionRelay().accept(SignInEvent.FacebookSignIn.INSTANCE);
                }
                break;
            }
            case 4: {
                SignInViewModel viewModel1 = this.viewModel;
                boolean result = viewModel1 != null;
                if (result) {
                    viewModel1.getStore().getActionRelay().accept(SignInEvent.GoogleSignIn.INSTANCE);
                }
                break;
            }
            case 5: {
                SignInViewModel viewModel1 = this.viewModel;
                boolean result = viewModel1 != null;
                if (result) {
                    viewModel1.getStore().getActionRelay().accept(SignInEvent.VellenorLogin.INSTANCE);
                }
                break;
            }
            case 6: {
                SignInViewModel viewModel1 = this.viewModel;
                boolean result = viewModel1 != null;
                if (result) {
                    viewModel1.getStore().getActionRelay().accept(SignInEvent.VellenorSignUp.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Pending when any bit here is set, or when the included toolbar still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Local field ids match the registrations: 0 toolbar, 1 state, 2 uiState. Each handler sets
     * its own bit only for field id 0 and returns true, so a rebind is requested.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelState((LiveData<?>) object, fieldId);
            case 2:
                return onChangeViewModelUiState((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<?> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(androidx.lifecycle.MutableLiveData<?> uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 56 is the view model. Setting it sets bit 8, so both LiveData are looked up
     * again on the new instance and re-registered. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (56 == variableId) {
            this.viewModel = (SignInViewModel) object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(56);
            requestRebind();
            return true;
        }

        return false;
    }

    /**
     * Passes the owner to the toolbar binding too, so its LiveData follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }
}
