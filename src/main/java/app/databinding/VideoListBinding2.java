/*
 * Binds a video list screen: it shows or hides an indicator image from the view model's badge
 * LiveData, feeds the toolbar LiveData into an included toolbar binding, and applies insets to the
 * bottom navigation and indicator. Dirty bits: 1 local field 0, 2 the badge LiveData, 4 the
 * toolbar LiveData, 8 the view model, 16 full invalidation. executeBindings clears them, updates
 * each view only when its mask matches, then always runs the included toolbar binding, which is
 * also invalidated, checked for pending work and given the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.R;
import com.vellenor.ui.videolist.VideoListViewModel;

import app.insets.ViewInsetter;
import app.toolbar.ToolbarItem;
import app.bottomnav.BottomNavigationState;
import ui.binding.ViewBindingAdapters;

public final class VideoListBinding2 extends VideoListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final AppCompatImageView mboundView2;

    static {
        ViewDataBinding.IncludedLayouts includes =  new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        // The root includes layout_toolbar as slot 3; lottie_main and rv_video take slots 4 and 5
        // by id, six slots in all.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.lottie_main, 4);
        viewsWithIds.put(R.id.rv_video, 5);
    }

    public VideoListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BottomNavigationView) bindings[1], (ToolbarBinding) bindings[3], (LottieAnimationView) bindings[4], (RecyclerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2, the indicator image, is kept in a field because executeBindings sets its insets
        // and visibility.
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.appBarBinding);
        this.bottomNav.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (56 != variableId) {
            return false;
        }
        // Bit 8 is in both the badge mask 26 and the toolbar mask 28, so a new view model rereads
        // both values.
        this.viewModel = (VideoListViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        LiveData<BottomNavigationState.ZenreRexBadge> targetListener;
        boolean showIndicator;
        long j;
        ToolbarItem item = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoListViewModel viewModel = this.viewModel;
        // Mask 30 is bits 2, 4, 8 and 16; without any of them nothing is reread, and showIndicator
        // stays false but is not applied since mask 26 is unset too.
        if ((30 & j) != 0) {
            if ((26 & j) != 0) {
                if (viewModel != null) {
                    targetListener = viewModel.getCheckedMenu();
                } else {
                    targetListener = null;
                }
                // Badge state is local field 1. An emission gives j = 2: 26 & 2 updates the
                // indicator, while 28 & 2 is zero so the toolbar item is not reread.
                updateLiveDataRegistration(1, targetListener);
                BottomNavigationState.ZenreRexBadge rawValue = targetListener != null ? targetListener.getValue() : null;
                if (rawValue != null) {
                    showIndicator = rawValue.getVisible();
                } else {
                    // A missing view model, LiveData or value hides the indicator.
                    showIndicator = false;
                }
            } else {
                showIndicator = false;
            }
            if ((28 & j) != 0) {
                LiveData<ToolbarItem> toolbarStateLive = viewModel != null ? viewModel.getUiState() : null;
                updateLiveDataRegistration(2, toolbarStateLive);
                if (toolbarStateLive != null) {
                    item = toolbarStateLive.getValue();
                }
            }
        } else {
            showIndicator = false;
        }
        // Insets are applied only on full invalidation, bit 16.
        if ((j & 16) != 0) {
            ViewInsetter.applyInsets(this.bottomNav, false, true, false);
            ViewInsetter.applyInsets(this.mboundView2, false, true, false);
        }
        if ((28 & j) != 0) {
            // The item goes to the included binding before executeBindingsOn so the child applies
            // it in the same pass.
            this.appBarBinding.setHandler(item);
        }
        if ((26 & j) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView2, showIndicator);
        }
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // The include is invalidated with the parent so both redo every binding.
        this.appBarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local fields 0, 1 and 2 map to bits 1, 2 and 4, each only for field id 0.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (localFieldId != 2) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included toolbar gets the same lifecycle owner so its LiveData observations follow
        // this screen.
        super.setLifecycleOwner(owner);
        this.appBarBinding.setLifecycleOwner(owner);
    }
}
