/*
 * Concrete binding for the title screen that fills its base class's views from a 17-slot bindings
 * array and keeps slots 6 and 8 itself. It watches five view-model LiveData by local field id:
 * episode progress (0, bit 1), title details (1, bit 2), episode list (2, bit 4), ticket state (3,
 * bit 8) and season list (4, bit 16). Setting the model sets 0x20, and invalidateAll sets 0x40.
 * executeBindings re-reads only the sources whose own bit, the model bit or the initial bit is
 * set, and applies visibility, text and colour. Two click sources reach onClick, which emits
 * actions on the model's repositories.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.mapper.ScreenAction;
import adapters.LayoutBindingAdapters;
import adapters.TextBindingAdapters;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.data.local.entity.Title;
import com.vellenor.ui.title.TitleViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorImageView.ImageType;
import app.insets.ViewInsetter;
import livedata.StateLiveData;
import app.imagedownload.DrawableResolver;
import app.resources.ScreenUtils;
import ticket.Ticket;
import app.title.viewmodel.TitleViewAction;
import titleview.TitleViewState;

public final class TitleBinding4 extends TitleBinding3 implements ClickListener.ClickHandler {

    /**
     * Maps view ids to bindings-array slots 9 to 16; slots 0 to 8 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 1 to 16 track the five LiveData sources, 0x20 a new view model and 0x40 the initial
     * bind. The value -1 keeps all bits set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final View mboundView6;
    public final AppCompatImageView mboundView8;
    /**
     * mCallback16 carries source id 1 and mCallback17 carries source id 2; onClick branches on
     * that id.
     */
    public final ClickListener mCallback16;
    public final ClickListener mCallback17;

    static {
        sViewsWithIds.put(com.vellenor.R.id.compose_view, 9);
        sViewsWithIds.put(com.vellenor.R.id.container_toolbar, 10);
        sViewsWithIds.put(com.vellenor.R.id.rv_episode, 11);
        sViewsWithIds.put(com.vellenor.R.id.bottom_navigation, 12);
        sViewsWithIds.put(com.vellenor.R.id.view_bottom_navigation_line, 13);
        sViewsWithIds.put(com.vellenor.R.id.tv_go_first, 14);
        sViewsWithIds.put(com.vellenor.R.id.iv_arrow, 15);
        sViewsWithIds.put(com.vellenor.R.id.lottie_title, 16);
    }

    public TitleBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private TitleBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (BottomNavigationView) bindings[12], (ComposeView) bindings[9],
                (ConstraintLayout) bindings[10], (Flow) bindings[5], (VellenorImageView) bindings[4],
                (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[16], (RecyclerView) bindings[11],
                (Toolbar) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2],
                (View) bindings[13]);
        // Each view's tag is cleared after mapBindings has mapped it, which leaves the tag free
        // for other use.
        flowGoFirst.setTag(null);
        ivBookmark.setTag(null);
        ivAction.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 6 and 8 are not passed to the base class and are kept here instead.
        mboundView6 = (View) bindings[6];
        mboundView6.setTag(null);
        mboundView8 = (AppCompatImageView) bindings[8];
        mboundView8.setTag(null);
        toolbar.setTag(null);
        tvEpisodeName.setTag(null);
        tvTitleName.setTag(null);
        // Lets the data-binding library find this binding from the root view later.
        view.setTag(com.vellenor.R.id.dataBinding, this);
        this.mCallback16 = new ClickListener(this, 1);
        this.mCallback17 = new ClickListener(this, 2);
        // Sets the initial bit 0x40 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (56 == variableId) {
            viewModel = (TitleViewModel) variable;
            synchronized (this) {
                // Bit 0x20 is in every source mask (0x61, 0x62, 0x64, 0x68 and 0x70), so a new
                // model re-reads all five sources and moves their observers.
                mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(56);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x40; every mask contains that bit, so a full re-read
            // follows.
            mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // Ids 0 to 4 match the updateLiveDataRegistration calls in executeBindings, and each
        // handler ORs in one bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEpisodeProgress((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitleDetails((androidx.lifecycle.f0_2) object, fieldId);
            case 2:
                return onChangeViewModelEpisodeList((androidx.lifecycle.f0_2) object, fieldId);
            case 3:
                return onChangeViewModelTicketState((StateLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSeasonList((androidx.lifecycle.f0_2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEpisodeProgress(LiveData<TitleViewModel.RecentReadEpisode2> episodeProgress,
            int fieldId) {
        // Only a whole-value change (field id 0) counts. Returning true makes the library request
        // a rebind, and the four handlers below follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitleDetails(
            androidx.lifecycle.f0_2<TitleViewState.TitleDetails> titleDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelEpisodeList(
            androidx.lifecycle.f0_2<TitleViewState.EpisodeListState> episodeList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTicketState(StateLiveData<Ticket.State> ticketState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSeasonList(
            androidx.lifecycle.f0_2<TitleViewState.SeasonListState> seasonList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock; a change that arrives mid-pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitleViewModel model = viewModel;
        // bit 0x40 is set only by invalidateAll(), so this part runs on the first binding
        long initialBinding = 0x40L & dirtyFlags;
        float topInset;
        float fullToolbarHeight;
        if (initialBinding != 0L) {
            // Toolbar sizing is read only on the initial pass. Example: a toolbar height of 56 and
            // a top inset of 24 give a fullToolbarHeight of 80.
            float toolbarHeight = ScreenUtils.getToolbarHeight();
            topInset = ScreenUtils.getTopInset();
            fullToolbarHeight = toolbarHeight + topInset;
        } else {
            topInset = 0.0F;
            fullToolbarHeight = 0.0F;
        }

        String firstEpisodeName;
        boolean showGoFirst;
        int backgroundColor;
        boolean episodeListVisible;
        boolean seasonListVisible;
        boolean ticketVisible;
        String name;
        // 0x7f is every bit, so this outer test fails only for an empty snapshot.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Re-read when the progress changed (1), the model changed (0x20) or on the first pass
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0L) {
                androidx.lifecycle.d0_2 episodeProgress;
                if (model != null) {
                    episodeProgress = model.episodeProgress;
                } else {
                    episodeProgress = null;
                }

                // Moves the field-0 observer to the current LiveData, or drops it when the model
                // is null, so a replaced model's progress no longer triggers rebinds.
                this.updateLiveDataRegistration(0, episodeProgress);
                TitleViewModel.RecentReadEpisode2 recentEpisode;
                if (episodeProgress != null) {
                    recentEpisode = (TitleViewModel.RecentReadEpisode2) episodeProgress.getValue();
                } else {
                    recentEpisode = null;
                }

                boolean hasRecentEpisode;
                if (recentEpisode != null) {
                    firstEpisodeName = recentEpisode.firstEpisodeName;
                    hasRecentEpisode = recentEpisode.hasRecentEpisode;
                } else {
                    hasRecentEpisode = false;
                    firstEpisodeName = null;
                }

                // The go-first row shows only when there is no recent episode. An absent value
                // counts as none, so the row also shows while progress has no value yet.
                showGoFirst = !hasRecentEpisode;
            } else {
                // These are placeholders only; the 0x61 block that applies them is skipped
                // whenever this branch runs.
                showGoFirst = false;
                firstEpisodeName = null;
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.f0_2<TitleViewState.TitleDetails> titleDetails;
                if (model != null) {
                    titleDetails = model.titleDetails;
                } else {
                    titleDetails = null;
                }

                this.updateLiveDataRegistration(1, titleDetails);
                TitleViewState.TitleDetails details;
                if (titleDetails != null) {
                    details = titleDetails.getValue();
                } else {
                    details = null;
                }

                Title title;
                if (details != null) {
                    title = details.title;
                } else {
                    title = null;
                }

                if (title != null) {
                    name = title.getName();
                    // A missing title gives colour 0 (transparent in ARGB) and a null name, and
                    // both are still applied below.
                    backgroundColor = title.backgroundColor();
                } else {
                    backgroundColor = 0;
                    name = null;
                }
            } else {
                backgroundColor = 0;
                name = null;
            }

            // Episode-list visibility (bit 4) drives only the action icon below; a null state
            // hides it.
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.lifecycle.f0_2<TitleViewState.EpisodeListState> episodeList;
                if (model != null) {
                    episodeList = model.episodeList;
                } else {
                    episodeList = null;
                }

                this.updateLiveDataRegistration(2, episodeList);
                TitleViewState.EpisodeListState episodeListState;
                if (episodeList != null) {
                    episodeListState = episodeList.getValue();
                } else {
                    episodeListState = null;
                }

                if (episodeListState != null) {
                    episodeListVisible = episodeListState.visible;
                } else {
                    episodeListVisible = false;
                }
            } else {
                episodeListVisible = false;
            }

            // Ticket state (bit 8) decides whether the slot-8 image shows; a null state hides it.
            if ((dirtyFlags & 0x68L) != 0L) {
                StateLiveData<Ticket.State> ticketState;
                if (model != null) {
                    ticketState = model.ticketState;
                } else {
                    ticketState = null;
                }

                this.updateLiveDataRegistration(3, ticketState);
                Ticket.State state;
                if (ticketState != null) {
                    state = ticketState.getValue();
                } else {
                    state = null;
                }

                if (state != null) {
                    ticketVisible = state.visible;
                } else {
                    ticketVisible = false;
                }
            } else {
                ticketVisible = false;
            }

            // Season-list state (bit 16); its visibility is applied to the title-name view.
            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.lifecycle.f0_2<TitleViewState.SeasonListState> seasonList;
                if (model != null) {
                    seasonList = model.seasonList;
                } else {
                    seasonList = null;
                }

                this.updateLiveDataRegistration(4, seasonList);
                TitleViewState.SeasonListState seasonListState;
                if (seasonList != null) {
                    seasonListState = seasonList.getValue();
                } else {
                    seasonListState = null;
                }

                if (seasonListState != null) {
                    seasonListVisible = seasonListState.visible;
                } else {
                    seasonListVisible = false;
                }
            } else {
                seasonListVisible = false;
            }
        } else {
            // Nothing is dirty. Defaults fill every local, but each apply block below needs a set
            // bit, so all of them are skipped.
            seasonListVisible = false;
            showGoFirst = false;
            backgroundColor = 0;
            firstEpisodeName = null;
            name = null;
            ticketVisible = false;
            episodeListVisible = false;
        }

        // This uses the same mask as the read, so the go-first visibility and episode name are
        // applied only when recomputed.
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewBindingAdapters.setVisible(this.flowGoFirst, showGoFirst);
            TextBindingAdapters.setText(this.tvEpisodeName, firstEpisodeName);
        }

        if (initialBinding != 0L) {
            // These use no view-model data, so they are set once on the initial pass.
            ViewBindingAdapters.loadImage(this.ivBookmark, DrawableResolver.resolve(com.vellenor.R.drawable.bookmark),
                    ImageType.ANIMATION, null, null, 0.0F);
            this.ivAction.setOnClickListener(this.mCallback16);
            this.mboundView6.setOnClickListener(this.mCallback17);
            ViewInsetter.applyInsets(this.mboundView8, false, true, false);
            // With the example numbers, the toolbar gets a top padding of 24 and a height of 80,
            // which leaves 56 below the padding.
            LayoutBindingAdapters.setPaddingTop(this.toolbar, topInset);
            ViewBindingAdapters.setLayoutHeight(this.toolbar, fullToolbarHeight);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            // This uses the 0x64 mask, so the action icon follows only episode-list changes.
            ViewBindingAdapters.setVisible(this.ivAction, episodeListVisible);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            // Only the tint depends on this check; the toolbar background and the title text below
            // are applied regardless.
            if (ViewDataBinding.X >= 21) {
                this.mboundView6.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }

            // The title colour drives both the slot-6 view's tint and the toolbar background, so
            // the two stay matched.
            ViewBindingAdapters.setBackgroundColor(this.toolbar, backgroundColor);
            TextBindingAdapters.setText(this.tvTitleName, name);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView8, ticketVisible);
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            // The title name's visibility follows the season-list state, not the title details,
            // and is refreshed only under the 0x70 mask.
            ViewBindingAdapters.setVisible(this.tvTitleName, seasonListVisible);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        TitleViewModel model;
        // Source id 1 comes from mCallback16 on ivAction and source id 2 from mCallback17 on the
        // slot-6 view; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                model = viewModel;
                if (model != null) {
                    // The progress value is read at tap time; if the model, the LiveData or the
                    // value is missing, the tap is ignored.
                    LiveData episodeProgress = model.episodeProgress;
                    if (episodeProgress != null) {
                        TitleViewModel.RecentReadEpisode2 recentEpisode =
                                (TitleViewModel.RecentReadEpisode2) episodeProgress.getValue();
                        if (recentEpisode != null) {
                            // The first episode's id travels inside the action, which goes to the
                            // user repository rather than the title repository used for source 1.
                            long firstEpisodeId = recentEpisode.firstEpisodeId;
                            ScreenAction.FirstEpisodeFromTitleClicked action =
                                    new ScreenAction.FirstEpisodeFromTitleClicked(firstEpisodeId);
                            model.userRepository.emit(action);
                        }
                    }
                }
            }
        } else {
            model = viewModel;
            if (model != null) {
                // A new NoopAction is built and emitted on every tap on the action icon.
                TitleViewAction.NoopAction action = new TitleViewAction.NoopAction();
                model.titleRepository.emit(action);
            }
        }
    }
}
