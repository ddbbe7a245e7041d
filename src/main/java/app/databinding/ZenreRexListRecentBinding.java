/*
 * Binds a recent-post-tags header by setting the subject of the tags item on a text view; a chip
 * group and its horizontal scroll view are mapped from layout ids. The dirty-bit methods carry
 * short names. A stores a variable and sets its bit, n takes and clears the bits and applies them,
 * r reports whether any bit is set, and s marks a full rebind with 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapters;
import com.google.android.material.chip.ChipGroup;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import app.feed.model.FeedItem;

public final class ZenreRexListRecentBinding extends ChipGroupBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These are the id-only views: the horizontal scroll view goes to slot 2 and the chip
        // group to slot 3.
        sViewsWithIds.put(R.id.horizontal_view_for_chips, 2);
        sViewsWithIds.put(R.id.chip_group, 3);
    }
    public long mDirtyFlags = -1L;


    public ZenreRexListRecentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // There are four slots: 0 is the root layout, 1 the text view, 2 the scroll view and 3 the
        // chip group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ZenreRexListRecentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ChipGroup)bindings[3], (TextView)bindings[1]);
        // The scroll view is only cast into a local, while the chip group is handed to the base
        // constructor.
        HorizontalScrollView horizontalViewForChips = (HorizontalScrollView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x4 before any variable arrives.
        s();
    }
    @Override
    public final boolean A(int objectId, Object variable) {
        boolean returnVal = true;
        if (25 == objectId) {
            this.model = (FeedItem.RecentPostTags) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            k(25);
            x();
        }
        else if (56 == objectId) {
            ZenreRexListRecentViewModel viewModel = (ZenreRexListRecentViewModel) variable;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        FeedItem.RecentPostTags data = model;
        // data.subject
        String dataSubject = null;

        dataJavaLangObjectNull = (data) != (null);
        // The subject is read only when bit 0x1 or 0x4 is set and the item is non-null, so a null
        // item binds null text.
        if ((dirtyFlags & 0x5L) != 0 && dataJavaLangObjectNull) {
            dataSubject = data.getSubject();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.textView, dataSubject);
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
