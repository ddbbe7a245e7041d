/*
 * Binds the pick, like and tag-talk action bar of an episode screen. setVariable stores the
 * EpisodeActionItem (id 25, bit 1) or the EpisodeViewModel (id 56, bit 2). executeBindings redraws
 * counts, selected states and the empty text when bit 1 or 4 is set, and reattaches touch
 * listeners when bit 2 or 4 is set. Taps come back through onClick, which emits a pick, like or
 * OpenZenreRex event on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.episode.DetailItem;
import app.episode.EpisodeEvent;
import app.extensions.TextFormatter;
import app.pick.PickEvent;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import ui.binding.ViewBindingAdapters;

import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;

public final class EpisodeInfoBinding extends EpisodeBinding7 implements ClickHandler {
    /**
     * Ids given to each callback: mCallback11 = 1 (pick layout), mCallback12 = 2 (like layout),
     * mCallback13 = 3 (zenrerex layout).
     */
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions take slots 11–15 of the 16-slot array; the two
        // dividers are also handed to the superclass.
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.tv_pick, 13);
        sViewsWithIds.put(R.id.tv_like, 14);
        sViewsWithIds.put(R.id.tv_zenrerex, 15);
    }

    public EpisodeInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private EpisodeInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 1–10 hold the tagged views and are cast in the order of the superclass
        // constructor's parameters, so that order and the slot numbers must stay in step.
        super(bindingComponent, view, (View) objArr[11], (View) objArr[12], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[8], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[7], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10]);
        this.mDirtyFlags = -1;
        this.ivLike.setTag(null);
        this.ivPick.setTag(null);
        this.ivZenrerex.setTag(null);
        this.layoutLike.setTag(null);
        this.layoutPick.setTag(null);
        this.layoutZenrerex.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvPickCount.setTag(null);
        this.tvZenrerexCount.setTag(null);
        this.tvZenrerexEmpty.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback12 = new ClickListener(this, 2);
        this.mCallback13 = new ClickListener(this, 3);
        this.mCallback11 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Each accepted set ORs in its bit and requests a rebind; other ids return false.
        if (25 == i) {
            this.item = (DetailItem.EpisodeActionItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.viewModel = (EpisodeViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int i) {
        boolean hasViewModel = false;
        // Id 1 opens pick, id 2 sends the like click, and id 3 opens the tag-talk list for the
        // item's tagName. All three need a view model; only id 3 also needs the item.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    DetailItem.EpisodeActionItem episodeActionItem = this.item;
                    EpisodeViewModel episodeViewModel = this.viewModel;
                    if (episodeViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel && episodeActionItem != null) {
                        String tagName = episodeActionItem.tagName;
                        EpisodeEvent.OpenZenreRex openZenreRex = new EpisodeEvent.OpenZenreRex(tagName);
                        episodeViewModel.uiEvent.emit(openZenreRex);
                    }
                }
            } else {
                EpisodeViewModel episodeViewModel2 = this.viewModel;
                if (episodeViewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    episodeViewModel2.uiEvent.emit(EpisodeEvent.Like.Click.INSTANCE);
                }
            }
        } else {
            EpisodeViewModel episodeViewModel3 = this.viewModel;
            if (episodeViewModel3 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                // Pick events go to pickEvent, while like and tag-talk events go to uiEvent.
                PickEvent.Open open = new PickEvent.Open();
                episodeViewModel3.pickEvent.emit(open);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int postCount;
        boolean pick;
        String pickCountText;
        boolean noPosts;
        boolean hasPosts;
        String postCountText;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing under the lock means a set that arrives mid-pass leaves fresh
            // bits for another pass.
            this.mDirtyFlags = 0;
        }
        DetailItem.EpisodeActionItem episodeActionItem = this.item;
        EpisodeViewModel episodeViewModel = this.viewModel;
        // Bit 1 (item) or bit 4 (invalidate) refreshes counts and selected states; bit 2 or bit 4
        // (j & 6) refreshes the listeners.
        long j2 = j & 5;
        String likesCountText = null;
        boolean like = false;
        if (j2 != 0) {
            if (episodeActionItem != null) {
                boolean itemLike = episodeActionItem.like;
                int itemPostCount = episodeActionItem.postCount;
                boolean itemPick = episodeActionItem.pick;
                // Each count goes through TextFormatter.formatCompact before display.
                String formatCompact = TextFormatter.formatCompact(itemPostCount);
                String formatCompact2 = TextFormatter.formatCompact(episodeActionItem.pickCount);
                postCount = itemPostCount;
                likesCountText = TextFormatter.formatCompact(episodeActionItem.likesCount);
                postCountText = formatCompact;
                pickCountText = formatCompact2;
                like = itemLike;
                pick = itemPick;
            } else {
                // Without an item the post count is 0, so the empty text is shown and the count
                // texts are null.
                postCount = 0;
                pick = false;
                postCountText = null;
                pickCountText = null;
            }
            // The empty text and the count are driven by separate flags. postCount 0 shows
            // tvZenrerexEmpty and hides the count, postCount 12 shows the count and hides the
            // empty text, and a negative count hides both.
            boolean positive = postCount > 0;
            if (postCount == 0) {
                noPosts = true;
                hasPosts = positive;
            } else {
                hasPosts = positive;
                noPosts = false;
            }
        } else {
            pick = false;
            hasPosts = false;
            pickCountText = null;
            noPosts = false;
            postCountText = null;
        }
        long j3 = j & 6;
        if (j2 != 0) {
            this.ivLike.setSelected(like);
            this.ivPick.setSelected(pick);
            // ivZenrerex takes its selected state from the like flag, the same value as ivLike.
            this.ivZenrerex.setSelected(like);
            TextBindingAdapters.setText(this.tvLikeCount, likesCountText);
            TextBindingAdapters.setText(this.tvPickCount, pickCountText);
            TextBindingAdapters.setText(this.tvZenrerexCount, postCountText);
            ViewBindingAdapters.setVisible(this.tvZenrerexCount, hasPosts);
            ViewBindingAdapters.setVisible(this.tvZenrerexEmpty, noPosts);
        }
        if (j3 != 0) {
            // Touch listeners are reattached whenever the view model changes, because the view
            // model is passed to setTouchListener with each callback and layout.
            ViewBindingAdapters.setTouchListener(this.mCallback12, this.layoutLike, episodeViewModel);
            ViewBindingAdapters.setTouchListener(this.mCallback11, this.layoutPick, episodeViewModel);
            ViewBindingAdapters.setTouchListener(this.mCallback13, this.layoutZenrerex, episodeViewModel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both the view-update branch (4 & 5) and the listener branch (4 & 6).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observed fields, so field changes never schedule a rebind.
        return false;
    }
}
