/*
 * Binds an episode detail frame that carries an ad banner item. The item and the view model reach
 * A, but no view is updated from them, and n only clears the dirty bits. The public constructor
 * takes slot 0 as the frame and slot 1 as the line view from the array that u returns, then tags
 * the root with this binding and calls s to set 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;

import app.episode.DetailItem;

public final class EpisodeBinding extends FrameBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id line goes to slot 1.
        sViewsWithIds.put(R.id.line, 1);
    }
    public long mDirtyFlags = -1L;

    public EpisodeBinding(androidx.databinding.c_2 bindingComponent, View root) {

        this(bindingComponent, root, u(bindingComponent, root, 2, null, sViewsWithIds));
        // Tagging happens only after the private constructor has handed both views to the base.
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    private EpisodeBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout)bindings[0], (View)bindings[1]);
    }
    @Override
    public final boolean A(int objectId, Object variable) {
        boolean returnVal = true;
        if (25 == objectId) {
            this.adBannerItem = (DetailItem.AdBannerItem) variable;
        }
        else if (56 == objectId) {
            EpisodeViewModel viewModel = (EpisodeViewModel) variable;
        }
        else {
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        x();
    }
}
