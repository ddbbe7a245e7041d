/*
 * Keeps the video viewer container's bottom margin in step with the view model's fullscreen state:
 * when that state is not portrait the margin becomes the navigation bar height, otherwise 0.
 * setVariable, invalidateAll and the fullscreen LiveData callback set bits 0x2, 0x4 and 0x1 in
 * mDirtyFlags. executeBindings takes and clears them, re-reads the LiveData if any is set and
 * applies the margin. The player view is only located, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.vellenor.R;
import ui.binding.ViewBindingAdapters;
import app.resources.ScreenUtils;
import videoplayback.VideoViewerState;
import com.vellenor.ui.videoviewer.VideoViewerViewModel;

public final class VideoViewerBinding2 extends VideoViewerBinding {

    /**
     * Only the player view needs an id lookup; it lands in slot 1, and the root container is slot
     * 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.playerView, 1);
    }

    public final ConstraintLayout containerLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public VideoViewerBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private VideoViewerBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root,
                (StyledPlayerView) bindings[1]);

        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 56 is handled; it stores the view model and sets 0x2 so the fullscreen
        // state is re-read and re-registered.
        if (56 == variableId) {
            this.mViewModel = (VideoViewerViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            notifyPropertyChanged(56);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewerViewModel viewModel = this.mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        boolean fullscreenStateIsFullscreen = false;

        if (viewModelDirtyFlags != 0) {
            LiveData<VideoViewerState.Fullscreen> viewModelFullscreenState = null;
            VideoViewerState.Fullscreen fullscreenStateValue = null;

            if (viewModel != null) {
                // read viewModel.fullscreenState
                viewModelFullscreenState = viewModel.getFullscreenState();
            }
            // Registers slot 0, which onFieldChange routes to the fullscreen handler; a null view
            // model passes null and drops any earlier registration.
            updateLiveDataRegistration(0, viewModelFullscreenState);


            if (viewModelFullscreenState != null) {
                // read viewModel.fullscreenState.getValue()
                fullscreenStateValue = viewModelFullscreenState.getValue();
            }


            // Fullscreen means not portrait; with no view model or no state value it stays false,
            // giving a margin of 0.
            if (fullscreenStateValue != null) {
                // read viewModel.fullscreenState.getValue().isFullscreen
                fullscreenStateIsFullscreen = !fullscreenStateValue.isPortrait();
            }
            // 0x10 and 0x8 never reach mDirtyFlags and only live in this local copy, with 0x10
            // marking fullscreen so the navigation bar height is read below.
            if (viewModelDirtyFlags != 0) {
                if (fullscreenStateIsFullscreen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // read fullscreenState.isFullscreen ? ScreenUtils.INSTANCE.getNavigationBarHeight() : 0f
        float fullscreenStateIsFullscreenViewGONEViewBottomMarginViewBottomMargin = 0f;
        float navigationBarHeight = (dirtyFlags & 0x10L) != 0 ? ScreenUtils.INSTANCE.getNavigationBarHeight() : 0f;
        long marginDirtyFlags = dirtyFlags & 0x7L;
        // Example: a landscape state sets 0x10, so the margin is getNavigationBarHeight(); a
        // portrait state sets 0x8 and the margin stays 0f.
        if (marginDirtyFlags != 0 && fullscreenStateIsFullscreen) {
            fullscreenStateIsFullscreenViewGONEViewBottomMarginViewBottomMargin = navigationBarHeight;
        }
        if (marginDirtyFlags != 0) {

            ViewBindingAdapters.setBottomMargin(this.containerLayout, fullscreenStateIsFullscreenViewGONEViewBottomMarginViewBottomMargin);
        }
    }




    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 alone, which lies inside the 0x7 mask, so the
                // next pass re-reads the state and reapplies the margin.
                mDirtyFlags = 0x4L;
            }
        requestRebind();
    }

    /**
     * Returns {@code true} if any binding expression is still dirty.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
                return onChangeViewModelFullscreenState((LiveData<VideoViewerState.Fullscreen>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFullscreenState(LiveData<VideoViewerState.Fullscreen> viewModelFullscreenState, int fieldId) {
        // Sets 0x1 only for fieldId 0; other fieldIds return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

}
