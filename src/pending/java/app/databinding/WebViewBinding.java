package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.web.WebViewModel;
import viewmodel.BaseViewModel;

/**
 * Web screen binding. Bits: 1 toolbar, 2 uiState (local field 1), 8 view model, 16 one-time
 * insets.
 */
public final class WebViewBinding extends WebBinding {

    public static final ViewDataBinding.d_2 includedLayouts = new ViewDataBinding.d_2(3);
    public static final SparseIntArray viewIdMap;
    public final CoordinatorLayout coordinatorLayout;
    public long dirtyFlags = -1L;

    static {
        // Index 0 includes layout_toolbar, whose binding sits at index 1. The web view has no
        // expressions and is found by id at index 2.
        includedLayouts.a(0, new int[]{1}, new int[]{R.layout.layout_toolbar}, new String[]{"layout_toolbar"});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webview, 2);
    }

    public WebViewBinding(androidx.databinding.c_2 databindingComponent, View root) {
        this(databindingComponent, root, ViewDataBinding.u(databindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private WebViewBinding(androidx.databinding.c_2 databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, (ToolbarBinding) bindings[1], (WebView) bindings[2]);
        ViewDataBinding viewDataBinding = toolbar;
        if (viewDataBinding != null) {
            viewDataBinding.P = this;
        }
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        // Only 49 and 56 are accepted. Only 56 marks a bit and requests a rebind.
        if (49 == variableId) {
            ToolbarItem item = (ToolbarItem) variable;
        } else if (56 != variableId) {
            return false;
        } else {
            this.viewModel = (WebViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            k(56);
            x();
        }
        return true;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelUiState((androidx.lifecycle.f0_2) object, fieldId);
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(androidx.lifecycle.f0_2 uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        // 26 is 2|8|16. A toolbar change alone (bit 1) does not re-read uiState.
        long uiStateDirty = 26L & dirtyFlags2;
        ToolbarItem item = null;
        if (uiStateDirty != 0L) {
            androidx.lifecycle.f0_2<ToolbarItem> viewQueue;
            if (viewModel != null) {
                viewQueue = viewModel.uiState;
            } else {
                viewQueue = null;
            }
            B(1, viewQueue);
            // With no view model or no uiState, the toolbar receives a null item.
            if (viewQueue != null) {
                item = viewQueue.d();
            }
        }
        if (uiStateDirty != 0L) {
            toolbar.setItem(item);
        }
        if ((dirtyFlags2 & 16L) != 0L) {
            ViewInsetter.applyInsets(coordinatorLayout, false, true, false);
        }
        // Runs on every pass, whatever flags were set.
        toolbar.o();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Resets the included toolbar along with this binding.
        toolbar.s();
        x();
    }

    @Override
    public final void z(androidx.lifecycle.w_2 lifecycleOwner) {
        super.z(lifecycleOwner);
        // Forwards the same owner to the included toolbar after the parent call.
        toolbar.z(lifecycleOwner);
    }
}
