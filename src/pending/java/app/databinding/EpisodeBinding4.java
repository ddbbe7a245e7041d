/*
 * Binds the episode screen, showing one of two lists depending on the loaded episode's
 * orientation. A new view model, or a change on local field 0 (its episodeState), sets a dirty
 * bit. The next pass then shows nestedRecyclerView for horizontal episodes and recyclerView for
 * vertical ones. Window insets go to both lists only on the full rebind that invalidateAll
 * requests.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.data.local.entity.Episode;
import ui.binding.ViewBindingAdapters;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.recycler.NestedRecyclerView;

import app.episode.DetailSectionItem;
import app.episode.ViewerState;
import app.insets.InsetsUtils;

public final class EpisodeBinding4 extends EpisodeBaseBinding {

    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public EpisodeBinding4(DataBindingComponent bindingComponent, View root) {
        // No include table and no id map: the three slots are the root FrameLayout (0), the
        // recycler (1) and the nested recycler (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EpisodeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (NestedRecyclerView) bindings[2]
                , (RecyclerView) bindings[1]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nestedRecyclerView.setTag(null);
        this.recyclerView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it replaces the all-bits -1 start value.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            DetailSectionItem.EpisodeInfoItem item = (DetailSectionItem.EpisodeInfoItem) variable;
        }
        else if (56 == variableId) {
            this.viewModel = (EpisodeViewModel) variable;
            synchronized(this) {
                // Bit 0x4 marks a new view model, so the next pass re-reads its episodeState.
                dirtyFlags |= 0x4L;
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
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the view model's episode state; any other slot returns false, so it
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEpisodeState((androidx.lifecycle.f0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEpisodeState(androidx.lifecycle.f0_2 viewModelEpisodeState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change made while binding is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        EpisodeViewModel viewModel = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8, so the visibility step runs after a state change, a new view
        // model or a full rebind; for example, flags of 0x4 give 0x4 and run it.
        long stateFlags = 0xdL & dirtyFlags;
        boolean vertical;
        boolean horizontal;

        if (stateFlags != 0) {
                Episode episode = null;
                androidx.lifecycle.f0_2<ViewerState.EpisodeLoaded> viewModelEpisodeState;
                if (viewModel != null) {
                    viewModelEpisodeState = viewModel.episodeState;
                } else {
                    viewModelEpisodeState = null;
                }
                B(0, viewModelEpisodeState);
                ViewerState.EpisodeLoaded episodeLoaded;
                if (viewModelEpisodeState != null) {
                    episodeLoaded = viewModelEpisodeState.d();
                } else {
                    episodeLoaded = null;
                }
                if (episodeLoaded != null) {
                    episode = episodeLoaded.episode;
                }
                if (episode != null) {
                    vertical = episode.isVertical();
                } else {
                    // With no view model, state, loaded value or episode, vertical stays false, so
                    // horizontal is true and the nested recycler is the one shown.
                    vertical = false;
                }
                horizontal = !vertical;
        } else {
            vertical = false;
            horizontal = false;
        }
        if (stateFlags != 0) {
            // The two lists always get opposite visibility, so exactly one of them is shown after
            // this step.
            ViewBindingAdapters.setVisible(this.nestedRecyclerView, horizontal);
            ViewBindingAdapters.setVisible(this.recyclerView, vertical);
        }
        // Insets are applied only on a full rebind, not again each time the episode state changes.
        if ((dirtyFlags & 0x8L) != 0) {
            InsetsUtils.applyWindowInsets(this.nestedRecyclerView, false, true, false);
            InsetsUtils.applyWindowInsets(this.recyclerView, false, true, false);
        }
    }
}
