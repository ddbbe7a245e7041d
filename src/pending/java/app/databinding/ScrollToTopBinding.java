/*
 * Binds a scroll-to-top button layout: the root LinearLayout gets a click callback that, when an
 * EpisodeViewModel is set, dispatches EpisodeEvent.PreviousEpisodeClicked.INSTANCE through its
 * episodeRepository. The icon and text views are only located by id and passed to the superclass.
 * mDirtyFlags holds 0x1 for a new view model and 0x2 for a full invalidation, and executeBindings
 * attaches the listener only on 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;
import app.base.ClickListener;
import app.episode.EpisodeEvent;

public final class ScrollToTopBinding extends BaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_scroll_to_top, 1);
        sViewsWithIds.put(R.id.tv_scroll_to_top, 2);
    }

    public final LinearLayout scrollToTopButton;
    public final ClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public ScrollToTopBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Three slots: the root button at 0, and the icon and text at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScrollToTopBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        this.scrollToTopButton = (LinearLayout) bindings[0];
        this.scrollToTopButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first pass has a listener to attach.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (56 == variableId) {
            this.dataHolder = (EpisodeViewModel) variable;
            synchronized (this) {
                // Sets 0x1, which executeBindings does not test; onClick reads dataHolder at click
                // time, so a new view model still takes effect without a rebind.
                mDirtyFlags |= 0x1L;
            }

            notifyPropertyChanged(56);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        EpisodeViewModel dataHolderDataHolder1 = (EpisodeViewModel) this.dataHolder;

        // A click with no view model set does nothing; sourceId is ignored.
        if ((dataHolderDataHolder1 != null)) {
            dataHolderDataHolder1.episodeRepository.dispatch(EpisodeEvent.PreviousEpisodeClicked.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener; state changes leave it in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.scrollToTopButton.setOnClickListener(mCallback1);
        }
    }




    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
