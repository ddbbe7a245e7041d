/*
 * Binds a screen made of a CoordinatorLayout, an included toolbar layout and a WebView to a
 * WebViewModel. The toolbar is a nested ToolbarBinding. This binding registers it as contained,
 * passes invalidation and the lifecycle owner on to it, and runs its pending bindings at the end
 * of each pass. The view model's uiState LiveData supplies a ToolbarItem that is handed to the
 * toolbar as its handler. Dirty bits are 1 for the toolbar, 2 for uiState, 8 for a new view model
 * and 16 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.web.WebViewModel;
import viewmodel.BaseViewModel;

public final class WebViewBinding extends WebBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIdMap;
    public final CoordinatorLayout coordinatorLayout;
    public long dirtyFlags = -1L;

    static {
        // The root in slot 0 includes layout_toolbar, whose binding lands in slot 1. The web view
        // is found by id into slot 2, for three slots in all.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webview, 2);
    }

    public WebViewBinding(DataBindingComponent databindingComponent, View root) {
        this(databindingComponent, root, ViewDataBinding.mapBindings(databindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private WebViewBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, (ToolbarBinding) bindings[1], (WebView) bindings[2]);
        ViewDataBinding viewDataBinding = toolbar;
        if (viewDataBinding != null) {
            // Registering the toolbar as a contained binding ties its rebinds to this parent.
            setContainedBinding(viewDataBinding);
        }
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 49 returns true, id 56 stores the view model, and any other id returns false.
        if (49 == variableId) {
            ToolbarItem item = (ToolbarItem) variable;
        } else if (56 != variableId) {
            return false;
        } else {
            this.viewModel = (WebViewModel) variable;
            synchronized (this) {
                // Bit 8 lies inside mask 26, so the next pass re-reads uiState from the new view
                // model.
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar binding. Field 1 is the uiState LiveData registered in
        // executeBindings.
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelUiState((MutableLiveData) object, fieldId);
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

    private boolean onChangeViewModelUiState(MutableLiveData uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        // Mask 26 is bits 2, 8 and 16: uiState is re-read when its value changed, the view model
        // changed, or all was invalidated. A toolbar change (bit 1) alone does not re-read it.
        long uiStateDirty = 26L & dirtyFlags2;
        ToolbarItem item = null;
        if (uiStateDirty != 0L) {
            MutableLiveData<ToolbarItem> viewQueue;
            if (viewModel != null) {
                viewQueue = viewModel.getUiState();
            } else {
                viewQueue = null;
            }
            // Index 1 matches localFieldId 1 in onFieldChange. A null view model leaves item null,
            // and that null is passed to setHandler.
            updateLiveDataRegistration(1, viewQueue);
            if (viewQueue != null) {
                item = viewQueue.getValue();
            }
        }
        if (uiStateDirty != 0L) {
            toolbar.setHandler(item);
        }
        if ((dirtyFlags2 & 16L) != 0L) {
            // Insets are applied only on the pass after invalidateAll, not on data changes.
            ViewInsetter.applyInsets(coordinatorLayout, false, true, false);
        }
        // This runs on every pass, so the toolbar's own pending changes are flushed together with
        // this binding's.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work counts too, so a clean parent with a dirty toolbar still
        // reports pending bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's LiveData observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
